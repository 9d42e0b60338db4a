// Stand-in for the Play Billing library's ProxyBillingActivity: sends the store's buy intent (its answer
// comes back as the PURCHASES_UPDATED broadcast) and closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import unnamed.BillingLogger;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ((PendingIntent) getIntent().getParcelableExtra("BUY_INTENT")).send();
        } catch (PendingIntent.CanceledException e) {
            BillingLogger.logWarn("ProxyBillingActivity", "Could not start the purchase flow: " + e);
        }
        // The library instead waits for the purchase activity's result before finishing.
        finish();
    }
}
