// Stand-in for the ads SDK's process-wide initializer (MobileAds internals): its flags and locks,
// which the app's onBillingReady reads and sets, the connection to the ads service, and
// initialize(), which starts that service.
package adsinit;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

public final class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initialized;
    public boolean initializing;
    public AdService service;

    public static AdsInitializer getInstance() {
        return instance;
    }

    /** Connects to the ads service the first time. */
    public void attachActivity(Activity activity) throws RemoteException {
        if (service == null) {
            service = new AdService();
        }
    }

    public void initialize(Context context) {
        service.start();
    }
}
