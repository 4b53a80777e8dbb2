// Stand-in for the consent SDK's ConsentForm built from the service's form response. It has
// nothing to fetch, so loading succeeds at once; showing it is ConsentExecutor.present.
package consent;

import com.google.android.gms.internal.ads.Vj;

import relay.ErrorForwarder;

public final class ConsentForm extends ConsentExecutor {
    public final FormData data;

    ConsentForm(Checker checker, FormData data) {
        super(checker);
        this.data = data;
    }

    public void load(Vj onLoaded, ErrorForwarder onFailed) {
        // Loading here always succeeds at once, on the calling thread, and never calls the failure
        // listener. The SDK's form load can fail with a FormError.
        onLoaded.onLoaded(this);
    }
}
