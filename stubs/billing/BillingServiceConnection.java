// Stand-in for the Play Billing library's connection to the Play Store's billing service. The
// stand-in client is connected to its in-process store from the start, so startConnection binds
// nothing; should a bind ever reach a real Play Store service, its interface is not part of the
// stand-in, and the setup listener hears that billing is unavailable.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import listeners.BillingStateListener;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final BillingClientImpl client;
    public BillingStateListener listener;
    /** Set by the client's teardown; the listener hears nothing afterwards. */
    public boolean disconnected;

    public BillingServiceConnection(BillingClientImpl client, BillingStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is ignored and the client left disconnected, whereas the library's connection
        // takes the store's interface and goes on with setup.
        client.a = 0;
        synchronized (lock) {
            if (!disconnected && listener != null) {
                listener.onSetupFinished(BillingResponseCodes.BILLING_UNAVAILABLE);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
