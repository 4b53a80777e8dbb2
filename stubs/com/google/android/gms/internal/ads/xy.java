// Stand-in for the Play Billing library's request-timeout runnable (filed under the ads package in
// the first commit). Kinds: 20 purchases query, 21 product-details query, 23 acknowledge. It logs
// the timeout (reason 4) and gives the waiting handler the timeout result.
package com.google.android.gms.internal.ads;

import app.customsounds.BillingPurchaseHandler;

import billing.BillingClientImpl;
import billing.BillingEventLogger;
import billing.BillingResponseCodes;
import billing.BillingResult;

import com.google.android.gms.internal.play_billing.h_2;

import java.util.ArrayList;

public final class xy implements Runnable {
    private final BillingClientImpl client;
    private final int kind;
    private final BillingPurchaseHandler handler;

    public xy(BillingClientImpl client, int kind, BillingPurchaseHandler handler) {
        this.client = client;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        BillingResult timeout = BillingResponseCodes.serviceTimeout;
        client.f(BillingEventLogger.buildFailure(4, kind == 20 ? 9 : kind == 21 ? 7 : 3, timeout));
        if (kind == 20) {
            handler.onPurchasesRestored(h_2.q);
        } else if (kind == 21) {
            handler.launchBillingFlow(timeout, new ArrayList<>());
        } else {
            handler.onAcknowledged(timeout);
        }
    }
}
