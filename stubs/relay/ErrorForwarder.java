// Stand-in for the consent SDK's form-load failure listener: kind 9 hands the error to the
// app's consent-form callback.
package relay;

import app.ui.ResultCallback;

import consent.FormError;

public final class ErrorForwarder {
    public final ResultCallback callback;
    public final int kind;

    public ErrorForwarder(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onFailure(FormError error) {
        callback.onResult(error);
    }
}
