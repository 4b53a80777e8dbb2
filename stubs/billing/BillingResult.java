// Stand-in for the Play Billing library's BillingResult: a response code and a debug message.
package billing;

public final class BillingResult {
    /** The response code; BillingActivity reads it as b, BillingPurchaseHandler as responseCode. */
    public final int b, responseCode;
    /** The debug message; read as c and as debugMessage. */
    public final String c, debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        b = this.responseCode = responseCode;
        c = this.debugMessage = debugMessage;
    }
}
