// Stand-in for the consent SDK's ConsentForm factory: builds the form for the given form response
// and consent information. The stand-in form is a plain dialog, so the context, handler and view
// providers are not needed.
package consent;

public final class ConsentFormFactory extends Provider {
    private final Provider consentInfo;
    private final Factory form;

    public ConsentFormFactory(Factory application, Provider consentInfo, Provider context, Provider handler,
            Factory form, FormViewFactory view) {
        this.consentInfo = consentInfo;
        this.form = form;
    }

    @Override
    public Object get() {
        return new ConsentForm((Checker) consentInfo.get(), (FormData) form.get());
    }
}
