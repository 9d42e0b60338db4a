// Stand-in for the store app's in-app billing service (package com.android.vending): its user has paid
// for nothing, unless a test's own call to setPaid says otherwise.
package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public class StoreBillingService extends Service {
    static String paidSku;

    // Tests only: the in-app item the user has paid for (null: none).
    public static void setPaid(String sku) {
        paidSku = sku;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Store();
    }

    public final class Store extends Binder {
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion <= 15 ? 0 : 3;
        }

        // A broadcast to the app answering the purchase when paid, else USER_CANCELED (1).
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) {
            Intent answer = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(packageName);
            boolean paid = sku.equals(paidSku);
            if (paid) answer.putExtras(getPurchases(3, packageName, type));
            answer.putExtra("RESPONSE_CODE", paid ? 0 : 1);
            Bundle bundle = new Bundle();
            // The store's buy intent opens its purchase screen, but this one is a broadcast that
            // answers at once, with no step by the user.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(StoreBillingService.this, 0, answer,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            return bundle;
        }

        public Bundle getPurchases(int apiVersion, String packageName, String type) {
            ArrayList<String> data = new ArrayList<>(), signatures = new ArrayList<>();
            if (paidSku != null && type.equals("inapp")) {
                data.add(json(paidSku, type, packageName) + ",\"purchaseState\":0}");
                signatures.add(""); // the stand-in does not sign
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle query) {
            Bundle bundle = new Bundle();
            ArrayList<String> details = new ArrayList<>();
            bundle.putStringArrayList("DETAILS_LIST", details);
            for (String sku : query.getStringArrayList("ITEM_ID_LIST")) {
                // Every requested id gets a details entry at a fixed price, while the store
                // returns entries only for the products it knows.
                details.add(json(sku, type, packageName) + ",\"price\":\"$0.99\"}");
            }
            return bundle;
        }
    }

    static String json(String sku, String type, String packageName) {
        return "{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"packageName\":\"" + packageName + "\"";
    }
}
