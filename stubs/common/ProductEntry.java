// Stand-in for the Play Billing library's QueryProductDetailsParams.Product builder.
package common;

public final class ProductEntry {
    public String productId;
    public String productType;
}
