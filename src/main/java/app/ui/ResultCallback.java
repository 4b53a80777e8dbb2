/*
 * Handles the result of a consent-form step. The kind chosen at construction decides whether the
 * target is a VolumePopupWindow or a BillingActivity. Kind 0 shows an error toast when a FormError
 * arrives. Any other kind calls the activity's onBillingReady once, after consent reports ready,
 * guarded by the shared LockPrefs.initialized flag.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.drabetor.simpledrumsbasic.activities.BillingActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.FormError;

import prefs.LockPrefs;

public final class ResultCallback {

    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onResult(FormError formError) {

        switch (kind) {

            case 0:

                VolumePopupWindow popup =
                        (VolumePopupWindow) target;

                // A null FormError means the step succeeded, and nothing is shown. getClass() only
                // checks the popup for null.
                if (formError != null) {

                    Context context =
                            popup.context;

                    String message =
                            context.getString(
                                    2131820623
                            );

                    Toast.makeText(
                            context,
                            message,
                            Toast.LENGTH_SHORT
                    ).show();

                } else {
                    popup.getClass();
                }

                return;

            default:

                BillingActivity activity =
                        (BillingActivity) target;

                // getClass() only makes a null target throw before the consent check.
                activity.getClass();

                // Nothing happens until consent allows ads to be requested.
                if (LockPrefs.checker.isReady()) {

                    AtomicBoolean atomicBoolean =
                            LockPrefs.initialized;

                    // Run the billing callback only once.
                    if (!atomicBoolean.get()) {

                        // The flag is set before onBillingReady runs, so a call made from inside
                        // that method finds it already true.
                        atomicBoolean.set(true);

                        activity.onBillingReady();
                    }
                }

                return;
        }
    }
}
