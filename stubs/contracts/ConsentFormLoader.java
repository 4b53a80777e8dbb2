// Stand-in for the consent SDK's consent-info update success listener.
package contracts;

public interface ConsentFormLoader {
    void loadConsentForm();
}
