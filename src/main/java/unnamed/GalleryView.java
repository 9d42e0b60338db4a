package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface GalleryView {
    void onPurchasesUpdated(int resultCode, List<Purchase> purchases);

    void queryOwnedPurchases(int billingResultCode);
}
