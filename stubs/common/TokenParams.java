// Stand-in for the Play Billing library's AcknowledgePurchaseParams: the purchase token to acknowledge.
package common;

public final class TokenParams {
    public String purchaseToken;

    /** kind 1 (acknowledge parameters) is the only kind the app builds. */
    public TokenParams(int kind) {
    }
}
