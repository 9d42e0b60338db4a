// Stand-in for the Play Billing library's PurchasesUpdatedListener.
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void a(BillingResult result, List<Purchase> purchases);
}
