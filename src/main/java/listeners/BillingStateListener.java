/*
 * Forwards the end of billing setup to BillingActivity, whose queryPurchasesAsync does the rest.
 */
package listeners;

import billing.BillingResult;

import com.drabetor.simpledrumsbasic.activities.BillingActivity;

/**
 * Hears how the billing client's setup ended. Once the client is connected, the activity restores
 * the owned purchases (none means ads on, then consent and ads set up).
 */
public final class BillingStateListener {
    public final BillingActivity activity;

    public BillingStateListener(BillingActivity activity) {
        this.activity = activity;
    }

    public void onSetupFinished(BillingResult result) {
        // Only a result.b of 0 leads on; any other value ends here and nothing is queried.
        if (result.b == 0) {
            activity.queryPurchasesAsync();
        }
    }
}
