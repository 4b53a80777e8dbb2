// Stand-in for Play services' sign-in client. Sign-in is a service this project does not rebuild:
// connecting fails as on a device without it.
package signinclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

public final class SignInClient implements ApiClient {
    public final Context context;
    public final H2.c settings;
    /** The sign-in request keys (clientRequestedAccount, sessionId, ...). */
    public final Bundle extras;
    public final ConnectionFailedListener failureListener;

    public SignInClient(Context context, Looper looper, H2.c settings, Bundle extras,
            ConnectionCallbacks callbacks, ConnectionFailedListener failureListener) {
        this.context = context;
        this.settings = settings;
        this.extras = extras;
        this.failureListener = failureListener;
    }

    @Override
    public void connect() {
        // Always reports failure with status 17 instead of binding to the sign-in service, so the
        // connection callbacks are never called, unlike the library's client.
        failureListener.onConnectionFailed(new Status(17, "Sign-in service not available", null, null));
    }

    @Override
    public void disconnect() {
    }
}
