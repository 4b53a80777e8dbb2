// Stand-in for the Play Billing library's log-entry builders: a failure is a reason code under an
// operation with its result; an event is an operation alone.
package billing;

import com.google.android.gms.internal.play_billing.C0_2;

public final class BillingEventLogger {
    public static C0_2 buildFailure(int reason, int operation, BillingResult result) {
        return new C0_2(reason, operation, result);
    }

    /** The name BillingPurchaseHandler uses for buildFailure. */
    public static C0_2 createEvent(int reason, int operation, BillingResult result) {
        return buildFailure(reason, operation, result);
    }

    public static C0_2 buildEvent(int operation) {
        return new C0_2(0, operation, null);
    }
}
