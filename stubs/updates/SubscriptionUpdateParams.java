// Stand-in for the Play Billing library's SubscriptionUpdateParams: which subscription a purchase replaces.
package updates;

public final class SubscriptionUpdateParams {
    public String oldPurchaseToken;
    public int prorationMode;
    public String originalTransactionId;
}
