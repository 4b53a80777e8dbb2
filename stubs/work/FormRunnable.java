// Stand-in for the consent SDK's form-loading task: kind 3 loads the privacy-options form for the
// next request, when the service offers a form.
package work;

import consent.Checker;
import consent.ConsentExecutor;
import consent.ConsentFormBuilder;

public final class FormRunnable implements Runnable {
    public final ConsentFormBuilder builder;
    public final int kind;

    public FormRunnable(ConsentFormBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void run() {
        Checker checker = (Checker) builder.component.consentInfoProvider.get();
        builder.presenterRef.set(checker.state.pendingForm.get() != null ? new ConsentExecutor(checker) : null);
    }
}
