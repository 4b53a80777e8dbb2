// Stand-in for a Play services client of a service this project does not rebuild: connecting
// fails as on a device without that service.
package services;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import serviceoptions.ServiceOptions;

public final class ServiceClient implements ApiClient {
    public final Context context;
    public final H2.c settings;
    public final ServiceOptions options;
    public final ConnectionFailedListener failureListener;

    public ServiceClient(Context context, Looper looper, H2.c settings, ServiceOptions options,
            ConnectionCallbacks callbacks, ConnectionFailedListener failureListener) {
        this.context = context;
        this.settings = settings;
        this.options = options;
        this.failureListener = failureListener;
    }

    @Override
    public void connect() {
        failureListener.onConnectionFailed(new Status(17, "Service not available", null, null));
    }

    @Override
    public void disconnect() {
    }
}
