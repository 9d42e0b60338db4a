// Stand-in for the Play Billing library's PURCHASES_UPDATED receiver: passes the store's answer on.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class PurchaseReceiver extends BroadcastReceiver {
    public final BillingDependencies owner;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public PurchaseReceiver(BillingDependencies owner, PurchasesUpdatedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BillingResult result = BillingResponseCode.of(BillingLogger.getResponseCode(extras, "BillingBroadcastManager"));
        // A purchase that fails to parse stops the listener call here, while the library logs and
        // skips that entry and still calls its listener.
        try {
            listener.a(result, result.a == 0 ? purchases(extras) : null);
        } catch (JSONException e) {
            BillingLogger.logWarn("BillingBroadcastManager", "Could not decode the purchase: " + e);
        }
    }

    static List<Purchase> purchases(Bundle bundle) throws JSONException {
        List<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) purchases.add(new Purchase(data.get(i), signatures.get(i)));
        return purchases;
    }
}
