// Stand-in for the Play Billing library's QueryProductDetailsParams.Product: a product id and type.
package billing;

import common.ProductEntry;

public final class ProductItem {
    public final String productId;
    public final String productType;

    public ProductItem(ProductEntry entry) {
        productId = entry.productId;
        productType = entry.productType;
    }
}
