// Stand-in for the Play Billing library's buy-intent call replacing a subscription.
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;

public final class ReplaceBuyIntentCallable extends BuyIntentCallable {
    public ReplaceBuyIntentCallable(BillingClientImpl client, BillingFlowParams params, SkuDetails details) {
        super(client, 5, details, "subs", params, new Bundle());
        extras.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(params.c)));
    }
}
