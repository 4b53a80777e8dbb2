// Stand-in for the consent SDK's posted privacy-options outcome: tells the callback why no form
// was shown, with the kind as the error code.
package consent;

import app.ui.ResultCallback;

public final class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final int kind;

    public CallbackRunnable(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message;
        switch (kind) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "Consent information is not up to date yet.";
                break;
            case 2:
                message = "Privacy options are not required.";
                break;
            default:
                message = "The privacy options form is still loading.";
                break;
        }
        callback.onResult(new FormError(kind, message));
    }
}
