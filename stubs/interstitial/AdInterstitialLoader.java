// Stand-in for the ads SDK's InterstitialAd: load() delivers one (see AdRequest.deliver); show()
// stands for the user seeing the ad and closing it, so the full-screen callback is told shown,
// then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adload.AdLoadCallback;
import adrequest.AdRequest;
import ads.FullScreenCallback;

public final class AdInterstitialLoader {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        request.deliver(new AdInterstitialLoader(), callback);
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // With no callback set, nothing happens here. The ads SDK shows the ad whether or not a
        // full-screen callback is set.
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
