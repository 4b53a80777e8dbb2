// Stand-in for the Play Billing library's purchase broadcast receiver: passes a broadcast's response
// code, message and purchases (JSON and signature lists) to the app's purchases listener. The
// stand-in store sells nothing, so it sends none; only this app's own code can (not exported).
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseBroadcastReceiver extends BroadcastReceiver {
    private final BillingServiceConfig listener;
    private final String action;
    private boolean registered;

    public PurchaseBroadcastReceiver(BillingServiceConfig listener, String action) {
        this.listener = listener;
        this.action = action;
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public void unregister(Context context) {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<String> json = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        BillingResult result = BillingResponseCodes.fromResponseCode(intent.getIntExtra("RESPONSE_CODE", 6),
                intent.getStringExtra("DEBUG_MESSAGE"));
        try {
            for (int i = 0; json != null && i < json.size(); i++) {
                purchases.add(new Purchase(json.get(i), signatures.get(i)));
            }
        } catch (JSONException e) {
            result = BillingResponseCodes.errorResult;
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
