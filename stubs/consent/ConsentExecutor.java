// Stand-in for the consent SDK's form presenter. The stand-in form is a plain Android dialog;
// either answer completes it, after which ads may be requested, and the callback is told with no
// error.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.ui.ResultCallback;

public class ConsentExecutor {
    public final Checker checker;

    public ConsentExecutor(Checker checker) {
        this.checker = checker;
    }

    public final void present(Activity activity, final ResultCallback callback) {
        Threads.ensureMainThread();
        DialogInterface.OnClickListener answer = (dialog, which) -> {
            checker.complete();
            callback.onResult(null);
        };
        new AlertDialog.Builder(activity)
                .setTitle("Ads and your data")
                .setMessage("This app shows ads. Do you consent to the use of your data for ads?")
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .setCancelable(false)
                .show();
    }
}
