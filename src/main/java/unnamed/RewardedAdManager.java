package unnamed;

/** Keeps the rewarded ad that is loaded now. */
public final class RewardedAdManager {
    public static final RewardedAdManager INSTANCE = new RewardedAdManager();
    public RewardedAdHandle rewardedAd;
}
