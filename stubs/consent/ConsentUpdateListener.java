// Stand-in for the consent SDK's listener of a privacy-options consent update: either outcome
// ends the gathering, so a later request may start another.
package consent;

import contracts.BillingConnectionListener;
import contracts.ConsentFormLoader;

public final class ConsentUpdateListener implements ConsentFormLoader, BillingConnectionListener {
    public final Checker checker;

    public ConsentUpdateListener(Checker checker) {
        this.checker = checker;
    }

    @Override
    public void loadConsentForm() {
        checker.setGathering(false);
    }

    @Override
    public void onBillingConnected() {
        checker.setGathering(false);
    }
}
