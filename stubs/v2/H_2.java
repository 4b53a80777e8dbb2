// Stand-in for Play services' own service connection of a base client (obfuscated name): it turns
// the bound binder into the client's service interface and reports the outcome.
package v2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Status;

public final class H_2 implements ServiceConnection {
    public final h_2 client;

    public H_2(h_2 client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = client.o(binder);
        if (client.service == null) {
            client.failureListener.onConnectionFailed(new Status(17, "No binder for " + client.v(), null, null));
        } else {
            client.callbacks.onConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only clears the service, whereas the library's client also tells its callbacks that the
        // connection was suspended.
        client.service = null;
    }
}
