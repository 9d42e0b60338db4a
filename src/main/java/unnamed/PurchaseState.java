package unnamed;

import android.app.Activity;
import android.content.Context;

/** Whether ads are off (bought), and the interstitial shown before every mode-th save. */
public final class PurchaseState {
    public static PurchaseState instance;
    public boolean purchased;
    public int mode = 1;
    public int shows;

    public static void init(Context context) {
        instance = new PurchaseState();
        instance.refresh();
    }

    public static PurchaseState getInstance() {
        return instance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void refresh() {
        purchased = AnalyticsTracker.instance.getBoolean("purchase", false);
    }

    /** Runs then at once when purchased or no ad is due; else after the interstitial closes. */
    public void show(Activity activity, boolean force, Runnable then) {
        if (!purchased && (++shows % mode == 0 || force)) {
            AdNetworkStandIn.showInterstitial(activity, then);
        } else {
            then.run();
        }
    }
}
