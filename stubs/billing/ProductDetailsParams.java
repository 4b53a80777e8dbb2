// Stand-in for the Play Billing library's ProductDetailsParams: the product to buy and its offer
// token, taken from the builder (Vj kind 6).
package billing;

import com.google.android.gms.internal.ads.Vj;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(Vj builder) {
        productDetails = (ProductDetails) builder.n;
        offerToken = (String) builder.o;
    }
}
