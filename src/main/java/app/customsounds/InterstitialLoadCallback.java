/*
 * Receives the outcome of an ad load for the main activity. A success casts the loaded object to
 * fd and stores it in activity.adManager; a failure sets that field to null.
 */
package app.customsounds;

import ads.AdError;
import adload.AdLoadCallback;
import com.google.android.gms.internal.ads.fd;
import com.drabetor.simpledrumsbasic.activities.MainActivity;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // adload.AdLoadCallback
    public final void onAdFailedToLoad(AdError adError) {
        this.activity.adManager = null;
    }

    @Override // adload.AdLoadCallback
    public final void onAdLoaded(Object loadedAd) {
        fd ad = (fd) loadedAd;
        this.activity.adManager = ad;
    }
}
