// Stand-in for the mobile ads SDK's ad network: serves test ads at once, answering on the main looper.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class AdNetworkStandIn implements RemoteRewardedAd {
    /** Set only by tests: the next load fails (no fill). */
    public static boolean failNextLoad;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadAd(Bundle request, RemoteLoadCallback callback) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        post(() -> {
            if (fail) callback.failed(3);
            else callback.loaded();
        });
    }

    /** The test ad plays through, so it reports its reward. */
    public void show(Activity activity, RewardedLoadCallback callback) {
        post(callback::rewarded);
    }

    /** The test interstitial closes at once. */
    public static void showInterstitial(Activity activity, Runnable closed) {
        post(closed);
    }
}
