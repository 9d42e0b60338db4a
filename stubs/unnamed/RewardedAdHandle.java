// Stand-in for the mobile ads SDK's rewarded ad, reaching the ad network through remote.
package unnamed;

import android.content.Context;

public final class RewardedAdHandle {
    public final Context context;
    public final RemoteRewardedAd remote;

    /**
     * The SDK keeps adUnitId, but this drops it.
     */
    public RewardedAdHandle(Context context, String adUnitId) {
        this.context = context;
        remote = new AdNetworkStandIn();
    }
}
