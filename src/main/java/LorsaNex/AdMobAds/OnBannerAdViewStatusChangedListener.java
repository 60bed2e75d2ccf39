package LorsaNex.AdMobAds;

/**
 * An interface to receive callbacks when the status of a {@link BannerAdView} changes.
 */
public interface OnBannerAdViewStatusChangedListener {

    /**
     * Called with the view after each change of its status.
     * @see BannerAdView#getStatus()
     */
    void onBannerAdViewStatusChanged(BannerAdView bannerAdView);
}
