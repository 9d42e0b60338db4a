// Stand-in for the Play Billing library's buy-intent call (with extra params; the other buy calls extend it).
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable<Bundle> {
    final BillingClientImpl client;
    final int apiVersion;
    final SkuDetails details;
    final String skuType;
    final Bundle extras;

    public BuyIntentCallable(BillingClientImpl client, int apiVersion, SkuDetails details, String skuType,
                             BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.details = details;
        this.skuType = skuType;
        this.extras = extras;
    }

    public Bundle call() {
        return client.f.getBuyIntent(apiVersion, client.e.getPackageName(), details.getSku(), skuType, extras);
    }
}
