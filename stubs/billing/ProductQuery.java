// Stand-in for the Play Billing library's QueryProductDetailsParams: the products (ProductItem) asked for.
package billing;

import com.google.android.gms.internal.play_billing.e_2;

public final class ProductQuery {
    public e_2 products;
}
