/*
 * Receives the outcome of a single Dexter permission request for one of two hosts, chosen by kind.
 * A grant on the play menu runs a background task, and a denial on the custom sounds screen shows
 * a long toast. A rationale request continues the request for both kinds.
 */
package app.customsounds;

import android.os.AsyncTask;
import android.widget.Toast;

import base.PermissionHost;

import app.dispatch.TaskRunner;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;
import com.drabetor.simpledrumsbasic.activities.PlayMenuActivity;

public final class PermissionCallback implements PermissionListener {
    public final PermissionHost host;
    public final int kind; // 0: CustomSoundsActivity, otherwise PlayMenuActivity

    public PermissionCallback(PermissionHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        switch (kind) {
            case 0:
                // CustomSoundsActivity case: none
                break;
            default:
                // The host is cast by kind without a check, so a kind that does not match the
                // host's class throws ClassCastException.
                PlayMenuActivity activity = (PlayMenuActivity) host;
                AsyncTask.execute(new TaskRunner(activity, 22));
                break;
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        switch (kind) {
            case 0:
                // Continuing the token lets the request go on without showing any rationale screen
                // first.
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        switch (kind) {
            case 0:
                // The host is cast to CustomSoundsActivity here, so kind 0 must only be used with
                // that activity.
                Toast.makeText((CustomSoundsActivity) host, "Access to External Storage is needed to scan music files", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
