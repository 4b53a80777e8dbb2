// Stand-in for the Play Billing library's PurchasesUpdatedListener: hears the result of a purchase flow.
package billing;

import java.util.List;

public interface BillingServiceConfig {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
