// Stand-in for the Play Billing library's ProductDetails: one product as the store lists it (JSON),
// with the fields the purchase flow reads.
package billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    /** Null for an in-app product. */
    public final JSONArray subscriptionOfferDetails;

    public ProductDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
        productId = this.json.optString("productId");
        productType = this.json.optString("type");
        detailsToken = this.json.optString("detailsToken");
        serializedDocId = this.json.optString("serializedDocId", null);
        subscriptionOfferDetails = this.json.optJSONArray("subscriptionOfferDetails");
    }

    /** The one-time offer, or null when the store lists none. */
    public OfferDetails getOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OfferDetails(offer.optString("offerToken", null));
    }

    public static final class OfferDetails {
        public final String offerToken;

        public OfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
