// Stand-in for the consent SDK's consent information (ConsentInformation): the status the
// service last answered, whether ads may be requested, and the request state the app's update
// calls share. The stand-in service answers "not required" (status 2) unless
// ConsentComponent.consentRequired is set; then it answers "required" (status 3) with a form, and
// ads may be requested only once that form has been completed.
package consent;

import settings.ConsentRequestParameters;

public final class Checker {
    public final Object lock = new Object();
    public boolean updateRequested;
    public boolean gathering;
    public ConsentRequestParameters requestParameters;
    public final ConsentComponent component;
    // Holds the form the service offers, if any.
    public final FormLoader state;
    private int consentStatus;
    private boolean formCompleted;

    Checker(ConsentComponent component, FormLoader state) {
        this.component = component;
        this.state = state;
        refresh();
    }

    /** Takes the service's answer: status 3 with a form to show, or status 2 with none. */
    public void refresh() {
        // Here 2 means not required and 3 means required; UMP's ConsentStatus uses 1 for not
        // required, 2 for required and 3 for obtained, which completing the form sets.
        consentStatus = ConsentComponent.consentRequired ? 3 : 2;
        state.pendingForm.set(consentStatus == 3 ? new FormData() : null);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    /** True when no form needs to be shown: consent is not required, or the form was completed. */
    public boolean isSatisfied() {
        return consentStatus != 3 || formCompleted;
    }

    /** Whether ads may be requested. */
    public boolean isReady() {
        return isSatisfied();
    }

    public void setGathering(boolean gathering) {
        synchronized (lock) {
            this.gathering = gathering;
        }
    }

    /** The user answered a form (either answer completes it). */
    void complete() {
        formCompleted = true;
    }
}
