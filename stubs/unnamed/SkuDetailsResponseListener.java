// Stand-in for the Play Billing library's SkuDetailsResponseListener.
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(BillingResult result, List<SkuDetails> details);
}
