// Stand-in for Play services' client builder: an API's builder makes its client (or its sign-in
// client). A builder that does not make the asked-for kind of client refuses.
package builders;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

public abstract class ClientBuilder {
    public ApiClient createClient(Context context, Looper looper, H2.c settings, Object apiOptions,
            ConnectionCallbacks connectedListener, ConnectionFailedListener connectionFailedListener) {
        throw new UnsupportedOperationException("This builder makes no client");
    }

    public ApiClient createSignInClient(Context context, Looper looper, H2.c settings, Object apiOptions,
            ConnectionCallbacks connectedListener, ConnectionFailedListener connectionFailedListener) {
        throw new UnsupportedOperationException("This builder makes no sign-in client");
    }
}
