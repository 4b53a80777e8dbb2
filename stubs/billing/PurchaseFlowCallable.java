// Stand-in for the Play Billing library's purchase-flow request: asks the store to start buying one
// product and returns its answer bundle. The request type, flow parameters and extras describe the
// request to a real store; the stand-in store decides on the product alone.
package billing;

import android.os.Bundle;

import purchase.BillingFlowParamsBuilder;

import java.util.concurrent.Callable;

public final class PurchaseFlowCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;
    private final String productType;

    public PurchaseFlowCallable(BillingClientImpl client, int requestType, String productId, String productType,
            BillingFlowParamsBuilder params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.g.buyIntent(productId, productType);
    }
}
