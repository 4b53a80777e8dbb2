// Stand-in for the Play Store's billing service, in process. It lists the app's one product
// ("remove_ads", in-app), takes no payment and so owns no purchase. Only a test's own call to
// setPurchaseForTest can make it own one; verification still applies to that purchase.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    private static final String PRODUCT_ID = "remove_ads";
    private static final String PRODUCT_TYPE = "inapp";
    private static final String LISTING = "{\"productId\":\"" + PRODUCT_ID + "\",\"type\":\"" + PRODUCT_TYPE + "\"}";

    private static volatile Purchase owned;

    /** For tests only: the store owns purchase from now on (null: owns nothing again). */
    public static void setPurchaseForTest(Purchase purchase) {
        owned = purchase;
    }

    public List<Purchase> queryPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        Purchase purchase = owned;
        if (purchase != null) {
            purchases.add(purchase);
        }
        return purchases;
    }

    /** Details of the asked products that the store lists. */
    public ArrayList<ProductDetails> queryProductDetails(List<?> products) throws JSONException {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (Object product : products) {
            ProductItem item = (ProductItem) product;
            if (PRODUCT_ID.equals(item.productId) && PRODUCT_TYPE.equals(item.productType)) {
                details.add(new ProductDetails(LISTING));
            }
        }
        return details;
    }

    /**
     * The answer to starting a purchase: an unlisted product is unavailable, an owned one cannot be
     * bought again, and any other cannot be paid for here.
     */
    public Bundle buyIntent(String productId, String productType) {
        Purchase purchase = owned;
        Bundle answer = new Bundle();
        if (!PRODUCT_ID.equals(productId) || !PRODUCT_TYPE.equals(productType)) {
            answer.putInt("RESPONSE_CODE", 4);
            answer.putString("DEBUG_MESSAGE", "The product is not listed in this store.");
        } else if (purchase != null && purchase.a().contains(productId)) {
            answer.putInt("RESPONSE_CODE", 7);
            answer.putString("DEBUG_MESSAGE", "Item already owned.");
        } else {
            answer.putInt("RESPONSE_CODE", 3);
            answer.putString("DEBUG_MESSAGE", "Billing unavailable: this store stand-in takes no payment.");
        }
        return answer;
    }

    /** OK when the store owns a purchase with this token, else "item not owned" (8). */
    public BillingResult acknowledge(String purchaseToken) {
        Purchase purchase = owned;
        if (purchase != null && purchaseToken.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
            return BillingResponseCodes.OK;
        }
        return BillingResponseCodes.fromResponseCode(8, "Item not owned.");
    }
}
