// Stand-in for the consent SDK's form loader: the form the service last offered (null when there
// is none) and the provider of the builder that turns it into a ConsentForm.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<FormData> pendingForm = new AtomicReference<>();
    // The same reference, under the name the privacy-options code reads (Checker.state.formRef).
    public final AtomicReference<FormData> formRef = pendingForm;
    public final Provider builderProvider;

    FormLoader(ConsentComponent component) {
        builderProvider = new Factory(new FormBuilder(component), 0);
    }
}
