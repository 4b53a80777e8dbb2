// Stand-in for the Play Billing library's purchase-result relay: holds the app's purchases listener
// and the two receivers, registered on the application context, that pass purchase broadcasts to it.
package billing;

import android.content.Context;

public final class PurchaseBroadcastManager {
    public final Context context;
    public final BillingServiceConfig serviceConfig;
    /** Hears the store's purchases-updated broadcasts. */
    public final PurchaseBroadcastReceiver primaryReceiver;
    /** Hears the result the purchase screen (ProxyBillingActivity) sends back. */
    public final PurchaseBroadcastReceiver secondaryReceiver;

    public PurchaseBroadcastManager(Context context, BillingServiceConfig serviceConfig) {
        this.context = context;
        this.serviceConfig = serviceConfig;
        primaryReceiver = new PurchaseBroadcastReceiver(serviceConfig, "com.android.vending.billing.PURCHASES_UPDATED");
        secondaryReceiver = new PurchaseBroadcastReceiver(serviceConfig, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        primaryReceiver.register(context);
        secondaryReceiver.register(context);
    }
}
