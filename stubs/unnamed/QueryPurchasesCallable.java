// Stand-in for the Play Billing library's owned-purchases query.
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class QueryPurchasesCallable implements Callable<Purchase.PurchasesResult> {
    final BillingClientImpl client;
    final String skuType;

    public QueryPurchasesCallable(BillingClientImpl client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    public Purchase.PurchasesResult call() throws Exception {
        // One call only, while the library repeats it with each answer's continuation token.
        Bundle answer = client.f.getPurchases(3, client.e.getPackageName(), skuType);
        BillingResult result = BillingResponseCode.of(BillingLogger.getResponseCode(answer, "BillingClient"));
        return new Purchase.PurchasesResult(result, result.a == 0 ? PurchaseReceiver.purchases(answer) : null);
    }
}
