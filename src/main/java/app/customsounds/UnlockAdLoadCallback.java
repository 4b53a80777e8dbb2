/*
 * Handles the load of an ad requested to unlock the drum set named by genre. Both outcomes store
 * the result in activity.adManager (null on failure) and dismiss the activity's progress dialog. A
 * failure also shows a short toast. A success attaches an UnlockRewardCallback of variant 1 to the
 * ad, then calls the ad's b with the activity and a SimpleCallback built with 9.
 */
package app.customsounds;

import android.widget.Toast;

import ads.AdError;
import adload.AdLoadCallback;
import app.dispatch.SimpleCallback;
import app.sounds.ActivityTarget;
import com.google.android.gms.internal.ads.fd;
import com.drabetor.simpledrumsbasic.activities.MainActivity;

public final class UnlockAdLoadCallback extends AdLoadCallback {
    public final MainActivity activity;
    public final ActivityTarget genre;

    public UnlockAdLoadCallback(MainActivity mainActivity, ActivityTarget activityTarget) {
        this.activity = mainActivity;
        this.genre = activityTarget;
    }

    @Override // adload.AdLoadCallback
    public final void onAdFailedToLoad(AdError adError) {
        MainActivity mainActivity = this.activity;
        mainActivity.adManager = null;
        mainActivity.dismissProgressDialog();
        Toast.makeText(mainActivity, "Ad is not available at the moment, please check back later.", Toast.LENGTH_SHORT).show();
    }

    @Override // adload.AdLoadCallback
    public final void onAdLoaded(Object loadedAd) {
        fd ad = (fd) loadedAd;
        MainActivity mainActivity = this.activity;
        mainActivity.adManager = ad;
        mainActivity.dismissProgressDialog();
        fd rewardedAd = mainActivity.adManager;
        // Variant 1 makes the callback save the unlock in LockPrefs and clear adManager rather
        // than interstitialAd.
        UnlockRewardCallback callback = new UnlockRewardCallback(mainActivity, this.genre, 1);
        rewardedAd.c.m = callback;
        rewardedAd.b(mainActivity, new SimpleCallback(9));
    }
}
