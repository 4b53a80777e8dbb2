// Stand-in for an SDK merged listener class. Kind 3 is the consent SDK's consent-form load-success
// listener: it shows the loaded form over the activity, reporting to the app's callback. (The
// billing library's product-details parameters builder stands under the same name.)
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.ui.ResultCallback;

import consent.ConsentForm;

public final class Vj {
    public int kind;
    public Activity activity;
    public ResultCallback callback;

    /** Kind 6 (billing): the ProductDetails (n) and offer token (o) of a ProductDetailsParams. */
    public Object n, o;

    public Vj(int kind, boolean unused) {
        this.kind = kind;
    }

    public Vj(Activity activity, int kind, ResultCallback callback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    public void onLoaded(ConsentForm form) {
        form.present(activity, callback);
    }
}
