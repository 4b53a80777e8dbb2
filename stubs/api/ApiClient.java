// Stand-in for Play services' API client: the connection to one service that calls run through.
package api;

public interface ApiClient {
    /** Starts connecting; the outcome goes to the client's ConnectionCallbacks or ConnectionFailedListener. */
    void connect();

    void disconnect();
}
