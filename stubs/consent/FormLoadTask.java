// Stand-in for the consent SDK's consent-info update task (requestConsentInfoUpdate). Run on the
// component's executor, it takes the stand-in service's answer, loads the privacy-options form
// when there is one, and calls the success listener (the stand-in's update cannot fail). The
// request parameters (child-directed tag) change nothing in the stand-in's answer.
package consent;

import android.app.Activity;

import contracts.BillingConnectionListener;
import contracts.ConsentFormLoader;

import settings.ConsentRequestParameters;

import work.FormRunnable;

public final class FormLoadTask implements Runnable {
    public final ConsentComponent component;
    public final ConsentFormLoader onSuccess;
    public final BillingConnectionListener onFailure;
    public final int kind;

    public FormLoadTask(ConsentComponent component, Activity activity, ConsentRequestParameters request,
            ConsentFormLoader onSuccess, BillingConnectionListener onFailure, int kind) {
        this.component = component;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        Checker checker = (Checker) component.consentInfoProvider.get();
        checker.refresh();
        new FormRunnable((ConsentFormBuilder) component.formBuilderProvider.get(), 3).run();
        synchronized (checker.lock) {
            checker.updateRequested = false;
        }
        // The success listener is called on whichever thread runs this task. The consent SDK calls
        // its update listeners on the main thread.
        onSuccess.loadConsentForm();
    }
}
