// Stand-in for the Play Billing library's plain buy-intent call.
package unnamed;

import com.android.billingclient.api.SkuDetails;

public final class BuyIntentSimpleCallable extends BuyIntentCallable {
    public BuyIntentSimpleCallable(BillingClientImpl client, SkuDetails details, String skuType) {
        super(client, 3, details, skuType, null, null);
    }
}
