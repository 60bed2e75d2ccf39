package LorsaNex.AdMobAds;

/**
 * An interface to receive callbacks when the status of a {@link RewardedAdView} changes.
 */
public interface OnRewardedAdViewStatusChangedListener {

    /**
     * Called with the view after each change of its status.
     * @see RewardedAdView#getStatus()
     */
    void onRewardedAdViewStatusChanged(RewardedAdView rewardedAdView);
}
