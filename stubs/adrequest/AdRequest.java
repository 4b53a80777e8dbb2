// Stand-in for the ads SDK's AdRequest (also called ads.AdRequestParams), built from its builder
// (callbacks.AdRequestBuilder). deliver() hands a load's outcome to the callback, posted on the
// main looper as the SDK does: the ad, or an AdError while a test has set failLoads.
package adrequest;

import android.os.Handler;
import android.os.Looper;

import adload.AdLoadCallback;
import ads.AdError;
import callbacks.AdRequestBuilder;

public final class AdRequest {
    /** Test-only: while true, every ad load requested fails with AdError code 3 ("No fill."). */
    public static volatile boolean failLoads;

    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * Nothing is fetched: the given object comes back as the ad, where the SDK requests one.
     */
    public void deliver(final Object ad, final AdLoadCallback callback) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new AdError(3, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
