// Stand-in for Play services' connection callbacks: told when a client has connected.
package api;

public interface ConnectionCallbacks {
    void onConnected(ApiClient client);
}
