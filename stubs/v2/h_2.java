// Stand-in for Play services' base service client (obfuscated name): connect() binds to the
// service's start action in the services package, and o() turns the binder into the service
// interface. The services are not rebuilt; on a device without them nothing answers the bind.
package v2;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import app.binding.ServiceConnectionTracker;
import availability.ServiceFeature;

public abstract class h_2 implements ApiClient {
    public final Context context;
    public final Looper looper;
    public final int clientId;
    public final H2.c settings;
    public final ConnectionCallbacks callbacks;
    public final ConnectionFailedListener failureListener;
    public final H_2 connection = new H_2(this);
    /** The connected service interface, or null. */
    public volatile IInterface service;

    public h_2(Context context, Looper looper, int clientId, H2.c settings, ConnectionCallbacks callbacks,
            ConnectionFailedListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.clientId = clientId;
        this.settings = settings;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** Minimum version of the services package. */
    public abstract int f();

    /** Features the service offers. */
    public abstract ServiceFeature[] q();

    public abstract boolean w();

    /** The service interface for the bound binder (null for a null binder). */
    public abstract IInterface o(IBinder binder);

    /** Action that starts the service. */
    public abstract String v();

    /** Descriptor of the service interface. */
    public abstract String u();

    @Override
    public void connect() {
        // Binds at once without checking that the services package is installed or at least
        // version f(), unlike the library, which checks availability before binding.
        Intent intent = new Intent(v()).setPackage("com.google.android.gms");
        if (!ServiceConnectionTracker.getInstance().bindConnection(context, getClass().getName(), intent, connection,
                Context.BIND_AUTO_CREATE, null)) {
            failureListener.onConnectionFailed(new Status(17, "Cannot bind " + v(), null, null));
        }
    }

    @Override
    public void disconnect() {
        service = null;
        ServiceConnectionTracker.getInstance().unbindConnection(context, connection);
    }
}
