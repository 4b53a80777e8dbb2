// Stand-in for Play services' connection-failed listener: told why a client could not connect.
package api;

import com.google.android.gms.common.api.Status;

public interface ConnectionFailedListener {
    void onConnectionFailed(Status status);
}
