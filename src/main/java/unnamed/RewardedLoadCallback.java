/*
 * Routes a rewarded ad's three outcomes between RewardedAdManager and a RewardCallback. The
 * manager's rewardedAd field is set while an ad is loaded and showing, and cleared on either a
 * reward or a failure.
 */
package unnamed;

import android.app.Activity;

/** Shows the rewarded ad once it loads and passes the reward or a failed load to the RewardCallback. */
public final class RewardedLoadCallback {
    public final RewardedAdManager manager;
    public final RewardCallback rewardCallback;
    public final Activity activity;

    public RewardedLoadCallback(RewardedAdManager manager, RewardCallback rewardCallback, Activity activity) {
        this.manager = manager;
        this.rewardCallback = rewardCallback;
        this.activity = activity;
    }

    public void loaded(RewardedAdHandle ad) {
        manager.rewardedAd = ad;
        // This object is also handed to show, and rewarded and failed are the methods here that
        // clear the manager's ad again.
        ad.remote.show(activity, this);
    }

    public void rewarded() {
        manager.rewardedAd = null;
        rewardCallback.reward();
    }

    /**
     * The failure code is ignored, so every failure reaches the callback the same way.
     */
    public void failed(int code) {
        manager.rewardedAd = null;
        rewardCallback.failure();
    }
}
