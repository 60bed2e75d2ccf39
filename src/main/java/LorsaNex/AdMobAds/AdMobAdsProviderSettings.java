package LorsaNex.AdMobAds;

/**
 * Ad unit ids by priority. AdMobAdsProvider lists them low, medium, high, so the high id gets the
 * last index and is tried first. The order of each list in the provider, not the names here,
 * decides priority.
 */
public final class AdMobAdsProviderSettings {

    /**
     * To view logged messages from Ads, use the following filter {@link AdMobAdsProviderSettings#LOG_TAG} in Logcat.
     */
    public final static String LOG_TAG = "AdMobAdsProvider";

    /* Banner Ad ids */

    /**
     * AdMob Provider.
     * Low priority of banner ad for AdMob provider. Last in order.
     */
    public final static String LOW_BANNER_AD_ID = "YOUR_LOW_BANNER_AD_UNIT_ID";

    /**
     * AdMob Provider.
     * Medium priority of banner ad for AdMob provider. Is placed before low priority.
     */
    public final static String MEDIUM_BANNER_AD_ID = "YOUR_MEDIUM_BANNER_AD_UNIT_ID";

    /**
     * AdMob Provider.
     * High priority of banner ad for AdMob provider. Is placed before medium & low priorities.
     */
    public final static String HIGH_BANNER_AD_ID = "YOUR_HIGH_BANNER_AD_UNIT_ID";

    /* Full screen Ad ids */

    /**
     * AdMob Provider.
     * Low priority of interstitial ad for AdMob provider. Last in order.
     */
    public final static String LOW_INTERSTITIAL_AD_ID = "YOUR_LOW_INTERSTITIAL_AD_UNIT_ID";

    /**
     * AdMob Provider.
     * Medium priority of interstitial ad for AdMob provider. Is placed before the low priority.
     */
    public final static String MEDIUM_INTERSTITIAL_AD_ID = "YOUR_MEDIUM_INTERSTITIAL_AD_UNIT_ID";

    /**
     * AdMob Provider.
     * High priority of interstitial ad for AdMob provider. Is placed before medium & low priorities.
     */
    public final static String HIGH_INTERSTITIAL_AD_ID = "YOUR_HIGH_INTERSTITIAL_AD_UNIT_ID";

    /* Rewarded Ad ids */

    /**
     * AdMob Provider.
     * Low priority of rewarded ad for AdMob provider. Last in order.
     */
    public final static String LOW_REWARDED_AD_ID = "YOUR_LOW_REWARDED_AD_UNIT_ID";

    /**
     * AdMob Provider.
     * Medium priority of rewarded ad for AdMob provider. Is placed before the low priority.
     */
    public final static String MEDIUM_REWARDED_AD_ID = "YOUR_MEDIUM_REWARDED_AD_UNIT_ID";

    /**
     * AdMob Provider.
     * High priority of rewarded ad for AdMob provider. Is placed before medium & low priorities.
     */
    public final static String HIGH_REWARDED_AD_ID = "YOUR_HIGH_REWARDED_AD_UNIT_ID";
}
