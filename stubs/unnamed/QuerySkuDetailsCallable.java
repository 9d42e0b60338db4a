// Stand-in for the Play Billing library's SKU-details query: answers its listener on the UI thread.
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuerySkuDetailsCallable implements Callable<Void> {
    final BillingClientImpl client;
    final String skuType;
    final List<SkuIdentifier> skus;
    final SkuDetailsResponseListener listener;

    public QuerySkuDetailsCallable(BillingClientImpl client, String skuType, List<SkuIdentifier> skus,
                                   SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    public Void call() throws Exception {
        Bundle query = new Bundle();
        ArrayList<String> ids = new ArrayList<>();
        // All ids go in one request here, while the library splits SKU lists into batches of 20
        // per getSkuDetails call.
        for (SkuIdentifier sku : skus) ids.add(sku.a);
        query.putStringArrayList("ITEM_ID_LIST", ids);
        Bundle answer = client.f.getSkuDetails(3, client.e.getPackageName(), skuType, query);
        BillingResult result = BillingResponseCode.of(BillingLogger.getResponseCode(answer, "BillingClient"));
        List<SkuDetails> details = result.a == 0 ? new ArrayList<>() : null;
        if (details != null) {
            for (String json : answer.getStringArrayList("DETAILS_LIST")) details.add(new SkuDetails(json));
        }
        client.handler.post(() -> listener.a(result, details));
        return null;
    }
}
