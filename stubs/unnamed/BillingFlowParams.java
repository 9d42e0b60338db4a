// Stand-in for the Play Billing library's BillingFlowParams.
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean a, h;             // a: the SKU names its package; h: VR flow
    public String b, c, d, e;        // account id, SKU to replace, old purchase token, profile id
    public int f;                    // proration mode
    public ArrayList<SkuDetails> g;  // the SKUs
}
