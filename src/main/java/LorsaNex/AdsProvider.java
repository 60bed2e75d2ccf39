package LorsaNex;

import android.app.Activity;
import android.util.Pair;

/**
 * An interface of an ads provider: banner, interstitial and rewarded ads.
 */
public interface AdsProvider {

    /**
     * @return {@code Boolean} value to determine if the provider is initialized or not.
     */
    boolean initialized();

    /**
     * Initializes the provider and loads its ads.
     * @param activity - specifies the activity to show ads on.
     */
    void initialize(Activity activity);

    /**
     * Destroys all ads. Nothing is shown after this call.
     */
    void disable();

    void showBannerAd();

    void hideBannerAd();

    boolean bannerAdReady();

    /**
     * @return the size in pixels (width, height) of the banner on screen, or (0, 0) when there is none.
     */
    Pair<Integer, Integer> getBannerAdSize();

    void showInterstitialAd();

    boolean interstitialAdReady();

    /**
     * Shows a rewarded ad.
     * @param onUserWatchedRewardedAdListener - specifies the listener to get notified when the user has earned the reward.
     */
    void showRewardedAd(OnUserWatchedRewardedAdListener onUserWatchedRewardedAdListener);

    boolean rewardedAdReady();
}
