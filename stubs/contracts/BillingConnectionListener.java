// Stand-in for the consent SDK's consent-info update failure listener.
package contracts;

public interface BillingConnectionListener {
    void onBillingConnected();
}
