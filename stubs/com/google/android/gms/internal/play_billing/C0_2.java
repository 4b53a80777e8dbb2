// Stand-in for the Play Billing library's log entry: a reason code under an operation, with the
// result it reported (none for a plain event).
package com.google.android.gms.internal.play_billing;

import billing.BillingResult;

public final class C0_2 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public C0_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "operation " + operation + (result == null ? "" : ", reason " + reason + ": " + result.b + " " + result.c);
    }
}
