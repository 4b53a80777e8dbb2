/*
 * Reacts to full-screen ad events for the drum set held in genre, with variant choosing the
 * behaviour. Variant 0 opens the set both when the ad closes and in onUnlocked, and its clearAd
 * nulls the activity's interstitialAd. Every other variant ignores closing and has clearAd clear
 * adManager. In onUnlocked it first stores the set as unlocked in LockPrefs and then opens it.
 */
package app.customsounds;

import ads.FullScreenCallback;
import app.sounds.ActivityTarget;
import com.drabetor.simpledrumsbasic.activities.MainActivity;
import prefs.LockPrefs;

public final class UnlockRewardCallback extends FullScreenCallback {
    public final int variant;
    public final MainActivity activity;
    public final ActivityTarget genre;

    @Override // ads.FullScreenCallback
    public final void onAdClosed() {
        ActivityTarget activityTarget = this.genre;
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                mainActivity.openDrumSet(activityTarget);
                return;
            default:
                return;
        }
    }

    @Override // ads.FullScreenCallback
    public final void clearAd() {
        switch (this.variant) {
            case 0:
                this.activity.interstitialAd = null;
                return;
            default:
                this.activity.adManager = null;
                return;
        }
    }

    @Override // ads.FullScreenCallback
    public final void onUnlocked() {
        ActivityTarget activityTarget = this.genre;
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                mainActivity.openDrumSet(activityTarget);
                return;
            default:
                LockPrefs.getInstance(mainActivity);
                // The enum constant's name forms the key suffix, so ROCK_DB gives
                // is_drum_set_locked_ROCK_DB. The write uses apply(), which updates the in-memory
                // preferences at once and saves to disk in the background, so a read by
                // openDrumSet just after already returns false.
                String genreName = activityTarget.name();
                LockPrefs.getInstance(mainActivity);
                // mark the drum set as unlocked
                LockPrefs.prefs.edit().putBoolean("is_drum_set_locked_" + genreName, false).apply();
                mainActivity.openDrumSet(activityTarget);
                return;
        }
    }

    private final void reset() {
    }

    public UnlockRewardCallback(MainActivity mainActivity, ActivityTarget activityTarget, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.genre = activityTarget;
    }
}
