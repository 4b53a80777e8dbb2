/*
 * A ButtonCallback that keeps the activity and chosen drum set from construction and uses both in
 * onClick, where the progress dialog is stored on the activity before the ad call.
 */
package rewards;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.MainActivity;
import com.google.android.gms.internal.ads.fd;

import adrequest.AdRequest;
import app.customsounds.UnlockAdLoadCallback;
import app.sounds.ActivityTarget;
import callbacks.AdRequestBuilder;
import dialogs.ButtonCallback;

/**
 * Kind 3 is the "Watch" button of the locked-set dialog: it shows a progress dialog while a
 * rewarded ad loads for the chosen set; UnlockAdLoadCallback dismisses it and shows the ad.
 */
public final class RewardListener implements ButtonCallback {
    public final MainActivity activity;
    public final int kind;
    public final ActivityTarget drumSet;

    public RewardListener(MainActivity activity, int kind, ActivityTarget drumSet) {
        this.activity = activity;
        this.kind = kind;
        this.drumSet = drumSet;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        MainActivity mainActivity = activity;
        // Stored on the activity so that onPause and the load callback can dismiss it.
        mainActivity.progressDialog = new ProgressDialog(mainActivity);
        mainActivity.progressDialog.setMessage("Loading video...");
        mainActivity.progressDialog.show();
        // The ad unit id comes from the rewarded_ad_id string resource, and drumSet goes into
        // UnlockAdLoadCallback, so the set unlocked is the one this dialog was opened for.
        fd.a(mainActivity, mainActivity.getString(R.string.rewarded_ad_id), new AdRequest(new AdRequestBuilder(19)),
                new UnlockAdLoadCallback(mainActivity, drumSet));
    }
}
