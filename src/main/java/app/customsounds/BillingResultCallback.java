/*
 * Receives the result of an interstitial load and stores it on the activity that asked for it: a
 * loaded ad replaces that activity's interstitialAd and a failure clears it.
 */
package app.customsounds;

import com.drabetor.simpledrumsbasic.activities.BillingActivity;
import com.drabetor.simpledrumsbasic.activities.MainActivity;

import ads.AdError;
import interstitial.AdInterstitialLoader;
import adload.AdLoadCallback;

public final class BillingResultCallback extends AdLoadCallback {

    /**
     * Cast to BaseDrumActivity for type 0 and to MainActivity for any other type, so a mismatched
     * pair throws ClassCastException on the first callback.
     */
    public final BillingActivity activity;

    // 0 stores the ad on a drum activity, otherwise on the main activity
    public final int type;

    public BillingResultCallback(BillingActivity billingActivity, int i) {
        this.type = i;
        this.activity = billingActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        switch (this.type) {
            case 0:
                ((BaseDrumActivity) this.activity).interstitialAd = null;
                return;
            default:
                ((MainActivity) this.activity).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.type) {
            case 0:
                ((BaseDrumActivity) this.activity).interstitialAd = (AdInterstitialLoader) obj;
                return;
            default:
                ((MainActivity) this.activity).interstitialAd = (AdInterstitialLoader) obj;
                return;
        }
    }
}
