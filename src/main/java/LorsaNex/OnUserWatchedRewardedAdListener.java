package LorsaNex;

/**
 * An interface to receive callbacks when the user has watched a rewarded ad.
 * @see AdsProvider#showRewardedAd(OnUserWatchedRewardedAdListener)
 */
public interface OnUserWatchedRewardedAdListener {

    /**
     * Called when the user has earned the reward, before the ad is dismissed.
     */
    void onUserWatchedRewardedAd();
}
