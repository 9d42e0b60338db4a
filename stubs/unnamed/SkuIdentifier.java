// Stand-in for the Play Billing library's SKU entry of a details query.
package unnamed;

public final class SkuIdentifier {
    public final String a;

    public SkuIdentifier(String sku) {
        a = sku;
    }
}
