// Stand-in for the Play Billing library's request callable (named ConsentTask in the first commit).
// Kinds: 0 owned purchases, 1 product details (ProductQuery), 3 purchase-flow answer for one product,
// 4 acknowledge (TokenParams). It asks the client's store and posts the answer to the handler on the
// main thread; kind 3 returns the store's answer bundle instead.
package consent;

import app.customsounds.BillingPurchaseHandler;

import billing.BillingClientImpl;
import billing.BillingResponseCodes;
import billing.BillingResult;
import billing.ProductDetails;
import billing.ProductQuery;
import billing.StandInStore;

import com.android.billingclient.api.Purchase;

import common.TokenParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConsentTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final Object params;
    private final BillingPurchaseHandler handler;
    private final String productId;
    private final String productType;
    private final int kind;

    public ConsentTask(BillingClientImpl client, BillingPurchaseHandler handler) {
        this(client, null, handler, 0);
    }

    public ConsentTask(BillingClientImpl client, Object params, BillingPurchaseHandler handler, int kind) {
        this.client = client;
        this.params = params;
        this.handler = handler;
        this.kind = kind;
        productId = null;
        productType = null;
    }

    public ConsentTask(BillingClientImpl client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.kind = kind;
        params = null;
        handler = null;
    }

    @Override
    public Object call() throws Exception {
        StandInStore store = client.g;
        switch (kind) {
            case 0: {
                List<Purchase> owned = store.queryPurchases();
                client.b().post(() -> handler.onPurchasesRestored(owned));
                return null;
            }
            case 1: {
                ArrayList<ProductDetails> details = store.queryProductDetails(((ProductQuery) params).products);
                // The code passed here is always OK, even when no product is found. The billing
                // library passes on the Play Store's own response code, which can be an error.
                client.b().post(() -> handler.launchBillingFlow(BillingResponseCodes.OK, details));
                return null;
            }
            case 3:
                return store.buyIntent(productId, productType);
            default: {
                BillingResult result = store.acknowledge(((TokenParams) params).purchaseToken);
                client.b().post(() -> handler.onAcknowledged(result));
                return null;
            }
        }
    }
}
