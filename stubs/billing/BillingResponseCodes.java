// Stand-in for the Play Billing library's prepared results: each is a public response code
// (0 OK, -1 disconnected, -2 feature not supported, -3 timeout, 3 billing unavailable,
// 4 item unavailable, 5 developer error, 6 error) with a message.
package billing;

public final class BillingResponseCodes {
    public static final BillingResult OK = new BillingResult(0, ""), okResult = OK;
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Acknowledging purchases is not supported.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = new BillingResult(-2, "Product details are not supported.");
    public static final BillingResult multiItemNotSupported = new BillingResult(-2, "Buying several items at once is not supported.");
    public static final BillingResult pendingNotSupported = new BillingResult(-2, "Pending purchases are not supported.");
    public static final BillingResult offerIdsNotSupported = new BillingResult(-2, "Offer tokens are not supported.");
    public static final BillingResult subsUpdateNotSupported = new BillingResult(-2, "Subscription updates are not supported.");
    public static final BillingResult serviceTimeout = new BillingResult(-3, "Timeout communicating with the service.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult itemUnavailable = new BillingResult(4, "Purchase options are not available.");
    public static final BillingResult CONNECTION_IN_PROGRESS = new BillingResult(5, "Client is already connecting to the billing service.");
    public static final BillingResult EMPTY_PRODUCT_TYPE = new BillingResult(5, "Product type must be set.");
    public static final BillingResult EMPTY_PURCHASE_TOKEN = new BillingResult(5, "Purchase token must be set.");
    public static final BillingResult missingParams = new BillingResult(5, "No purchases-updated listener is set.");
    public static final BillingResult errorResult = new BillingResult(6, "An internal error occurred.");

    /** A result for a code and message the store sent. */
    public static BillingResult fromResponseCode(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
