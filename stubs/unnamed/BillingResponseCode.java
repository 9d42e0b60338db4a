// Stand-in for the Play Billing library's ready-made results.
package unnamed;

public final class BillingResponseCode {
    // b BILLING_UNAVAILABLE; c, e DEVELOPER_ERROR (already connecting, bad SKU type); h ERROR; i OK;
    // j SERVICE_DISCONNECTED; k SERVICE_TIMEOUT; f g l m n FEATURE_NOT_SUPPORTED (extra params, offer id
    // token, subscriptions, subscriptions update, multi-item purchases).
    public static final BillingResult b = of(3), c = of(5), e = of(5), h = of(6), i = of(0), j = of(-1),
            k = of(-3), f = of(-2), g = of(-2), l = of(-2), m = of(-2), n = of(-2);

    static BillingResult of(int code) {
        BillingResult result = new BillingResult();
        result.a = code;
        return result;
    }
}
