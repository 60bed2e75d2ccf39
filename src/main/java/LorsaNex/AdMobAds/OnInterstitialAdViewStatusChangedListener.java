package LorsaNex.AdMobAds;

/**
 * An interface to receive callbacks when the status of a {@link InterstitialAdView} changes.
 */
public interface OnInterstitialAdViewStatusChangedListener {

    /**
     * Called with the view after each change of its status.
     * @see InterstitialAdView#getStatus()
     */
    void onInterstitialAdViewStatusChanged(InterstitialAdView interstitialAdView);
}
