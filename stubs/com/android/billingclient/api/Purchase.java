// Stand-in for the Play Billing library's Purchase: one purchase as the store's JSON.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BillingResult;

public class Purchase {
    public final JSONObject c;

    /**
     * The signature is dropped, whereas the library keeps it for getSignature.
     */
    public Purchase(String json, String signature) throws JSONException {
        c = new JSONObject(json);
    }

    public static class PurchasesResult {
        public final BillingResult b;
        public final List<Purchase> a;

        public PurchasesResult(BillingResult b, List<Purchase> a) {
            this.b = b;
            this.a = a;
        }
    }
}
