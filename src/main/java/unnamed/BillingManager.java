package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/** Holds the billing client and passes its setup and purchase results to the gallery screens. */
public final class BillingManager {
    public static BillingManager instance;
    public final List<GalleryView> listeners = new ArrayList<>();
    public BillingClientApi billingClient;
    public final BillingFlowListener purchasesUpdatedListener = new BillingFlowListener();
    public final BillingSetupCallback billingSetupListener = new BillingSetupCallback();

    public static void init() {
        instance = new BillingManager();
    }

    public final class BillingSetupCallback implements BillingSetupListener {
        @Override
        public void a(BillingResult result) {
            for (GalleryView listener : listeners) listener.queryOwnedPurchases(result.a);
        }
    }

    public final class BillingFlowListener implements PurchasesUpdatedListener {
        @Override
        public void a(BillingResult result, List<Purchase> purchases) {
            for (GalleryView listener : listeners) listener.onPurchasesUpdated(result.a, purchases);
        }
    }
}
