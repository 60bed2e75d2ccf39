/*
 * Wraps the Google Mobile Ads SDK behind AdsProvider, keeping three ad units per format (banner,
 * interstitial, rewarded) whose array index is also their priority, 0 for low up to 2 for high.
 * initialize starts the SDK and, once it reports completion, builds every unit view. Each view
 * then reports status changes through the matching onXxxStatusChanged callback, which retries
 * failures after 30 seconds and reloads closed full-screen ads. The show methods walk each array
 * from the highest index down and use the first loaded unit. The disabled flag set by disable
 * makes later callbacks destroy their views and show calls return early.
 */
package LorsaNex.AdMobAds;

import LorsaNex.AdsProvider;
import LorsaNex.OnUserWatchedRewardedAdListener;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class AdMobAdsProvider implements AdsProvider {

    /**
     * Indicates that there is no available banner ad at the moment.
     */
    public static final int NONE_BANNER_PRIORITY = -1;

    /**
     * Used to build ad views, to post delayed retries back to the UI thread and to convert banner
     * sizes to pixels; stays null until initialize is called.
     */
    private Activity activity = null;
    /**
     * Set only from the SDK completion callback, so it stays false after initialize returns until
     * that callback runs.
     */
    private boolean initialized = false;
    /**
     * Nothing in this class resets it; status callbacks check it first, so a view that finishes
     * loading after disable is destroyed instead of shown.
     */
    private boolean disabled = false;
    /**
     * Index equals priority because loadBannerAds passes the loop index as each view's priority;
     * bannerAdViews[currentBannerPriority] relies on this.
     */
    private BannerAdView [] bannerAdViews = null;
    /**
     * Index of the banner chosen for display, or NONE_BANNER_PRIORITY; hideBannerAd leaves it set,
     * so a later showBannerAd re-shows the same banner.
     */
    private int currentBannerPriority = NONE_BANNER_PRIORITY;
    private InterstitialAdView [] interstitialAdViews = null;
    private RewardedAdView [] rewardedAdViews = null;

    @Override
    public boolean initialized() {
        return initialized;
    }

    @Override
    public void initialize(Activity activity) {
        // Stored before MobileAds.initialize so the completion callback's load calls can hand it
        // to each view.
        this.activity = activity;
        // Test device ids are registered before the SDK starts so requests from those devices are
        // treated as test requests.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Set before the loads, so initialized() reports true even if a load below throws
                // and is only logged.
                initialized = true;
                /*
                    When AdMob provider is initialized, SDK will be initialized.
                    Ad placements of this provider must be defined and handled.
                 */
                try {
                    // Load interactive banners
                    String [] bannerAdUnitIds = new String [] {
                        AdMobAdsProviderSettings.LOW_BANNER_AD_ID,
                        AdMobAdsProviderSettings.MEDIUM_BANNER_AD_ID,
                        AdMobAdsProviderSettings.HIGH_BANNER_AD_ID
                    };
                    // The order of each id array fixes priority: the first id (low) becomes index
                    // 0 and the last (high) index 2.
                    loadBannerAds(bannerAdUnitIds);
                    // Load interactive interstitials
                    String [] interstitialAdUnitIds = new String [] {
                        AdMobAdsProviderSettings.LOW_INTERSTITIAL_AD_ID,
                        AdMobAdsProviderSettings.MEDIUM_INTERSTITIAL_AD_ID,
                        AdMobAdsProviderSettings.HIGH_INTERSTITIAL_AD_ID
                    };
                    loadInterstitialAds(interstitialAdUnitIds);
                    // Load interactive rewarded ads
                    String [] rewardedAdUnitIds = new String [] {
                        AdMobAdsProviderSettings.LOW_REWARDED_AD_ID,
                        AdMobAdsProviderSettings.MEDIUM_REWARDED_AD_ID,
                        AdMobAdsProviderSettings.HIGH_REWARDED_AD_ID
                    };
                    loadRewardedAds(rewardedAdUnitIds);
                } catch (Exception e) {
                    // The only exception thrown by the loads is for an empty id array; it skips
                    // the formats after it and is only logged.
                    Log.e(AdMobAdsProviderSettings.LOG_TAG, e.getMessage());
                }
            }
        });
    }

    @Override
    public void disable() {
        // Set before tearing down so any status callback arriving afterwards destroys its own view
        // rather than showing it.
        disabled = true;
        if (bannerAdViews != null) {
            for (int index = 0; index < bannerAdViews.length; index++) {
                if (bannerAdViews[index] != null)
                    bannerAdViews[index].destroy();
            }
        }
        // With the arrays nulled, the AdReady methods return false from here on.
        bannerAdViews = null;
        // Reset so getBannerAdSize returns (0, 0) and hideBannerAd does nothing.
        currentBannerPriority = NONE_BANNER_PRIORITY;
        if (interstitialAdViews != null) {
            for (int index = 0; index < interstitialAdViews.length; index++) {
                if (interstitialAdViews[index] != null)
                    interstitialAdViews[index].destroy();
            }
        }
        interstitialAdViews = null;
        if (rewardedAdViews != null) {
            for (int index = 0; index < rewardedAdViews.length; index++) {
                if (rewardedAdViews[index] != null)
                    rewardedAdViews[index].destroy();
            }
        }
        rewardedAdViews = null;
    }

    /*
        ------------------------- Banners Private Methods -------------------------
     */

    private void loadBannerAds(String[] bannerAdUnitIds) throws Exception {
        if (bannerAdUnitIds.length == 0)
            throw new Exception("Banners ids array is empty.");
        bannerAdViews = new BannerAdView[bannerAdUnitIds.length];
        for (int index = 0; index < bannerAdUnitIds.length; index++) {
            // The loop index is the view's priority, so with three ids the views get priorities 0,
            // 1 and 2 in slots 0, 1 and 2.
            bannerAdViews[index] = new BannerAdView(
                    activity, bannerAdUnitIds[index], index,
                    this::onBannerAdViewStatusChanged);
        }
    }

    /**
     * Decides which banner is on screen as load states change. A loaded banner is shown when none
     * is chosen yet, or replaces the current one when its priority is higher; a lower-priority
     * banner that loads later stays loaded but hidden.
     */
    private void onBannerAdViewStatusChanged(BannerAdView bannerAdView) {
        if (disabled) {
            bannerAdView.destroy();
            return;
        }
        switch (bannerAdView.getStatus()) {
            case Loading:
                return;
            case FailedToLoad:
                // Only units that could outrank the chosen banner are retried; e.g. with the high
                // banner (2) showing, a failed medium (1) is not retried, while with none chosen
                // (-1) every failed unit is.
                if (bannerAdView.getPriority() > currentBannerPriority) {
                    // Waits 30 seconds off the UI thread, then posts recreate to the UI thread; as
                    // a daemon thread it does not keep the JVM from exiting while the retry is
                    // pending.
                    Thread thread = new Thread(() -> {
                        try {
                            Thread.sleep(30000L);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts the wait short; the recreate is still posted.
                            e.printStackTrace();
                        }
                        activity.runOnUiThread(bannerAdView::recreate);
                    });
                    thread.setDaemon(true);
                    thread.start();
                }
                return;
            case Loaded:
                if (currentBannerPriority == NONE_BANNER_PRIORITY) {
                    currentBannerPriority = bannerAdView.getPriority();
                    bannerAdView.show();
                }
                else if (currentBannerPriority < bannerAdView.getPriority()) {
                    // The old banner is destroyed, not hidden, and found by indexing with its
                    // priority; e.g. low (0) showing and high (2) loads: slot 0 is destroyed and
                    // the current priority becomes 2.
                    bannerAdViews[currentBannerPriority].destroy();
                    currentBannerPriority = bannerAdView.getPriority();
                    bannerAdView.show();
                }
        }
    }

    /*
        ------------------------- Banners Public Methods -------------------------
     */

    @Override
    public void showBannerAd() {
        if (disabled)
            return;
        // No banner chosen yet: take the highest loaded one, recreating each higher unit that is
        // neither loaded nor loading so it can take over once it loads.
        if (currentBannerPriority == NONE_BANNER_PRIORITY) {
            for (int index = bannerAdViews.length - 1; index >= 0; index--) {
                if (bannerAdViews[index].getStatus() == BannerAdView.Status.Loaded) {
                    currentBannerPriority = bannerAdViews[index].getPriority();
                    bannerAdViews[index].show();
                    return;
                }
                else if (bannerAdViews[index].getStatus() != BannerAdView.Status.Loaded &&
                            bannerAdViews[index].getStatus() != BannerAdView.Status.Loading)
                    bannerAdViews[index].recreate();
            }
        } else {
            // Re-shows the banner already chosen, e.g. after hideBannerAd.
            bannerAdViews[currentBannerPriority].show();
        }
    }

    @Override
    public void hideBannerAd() {
        // The priority is kept, so the same banner comes back on the next showBannerAd.
        if (currentBannerPriority != NONE_BANNER_PRIORITY)
            bannerAdViews[currentBannerPriority].hide();
    }

    @Override
    public boolean bannerAdReady() {
        // True when any banner unit has loaded, whether or not it is the one on screen.
        if (bannerAdViews == null || bannerAdViews.length == 0)
            return false;
        for (BannerAdView bannerAdView : bannerAdViews) {
            if (bannerAdView != null && bannerAdView.getStatus() == BannerAdView.Status.Loaded)
                return true;
        }
        return false;
    }

    @Override
    public Pair<Integer, Integer> getBannerAdSize() {
        if (currentBannerPriority != NONE_BANNER_PRIORITY) {
            // Converts the chosen banner's AdSize to pixels for this activity; (0, 0) means no
            // banner is chosen.
            AdSize adSize = bannerAdViews[currentBannerPriority].getBannerAdSize();
            int width = adSize.getWidthInPixels(activity);
            int height = adSize.getHeightInPixels(activity);
            return new Pair<>(width, height);
        }
        return new Pair<>(0, 0);
    }

    /*
        ------------------------- Interstitials Methods -------------------------
     */

    @Override
    public void showInterstitialAd() {
        if (disabled)
            return;
        // Shows the highest loaded interstitial; every higher unit passed on the way, including
        // one still loading, is recreated. If none is loaded, every unit is recreated and nothing
        // is shown.
        for (int index = interstitialAdViews.length - 1; index >= 0; index--) {
            if (interstitialAdViews[index].getStatus() == InterstitialAdView.Status.Loaded) {
                interstitialAdViews[index].show();
                return;
            }
            else
                interstitialAdViews[index].recreate();
        }
    }

    @Override
    public boolean interstitialAdReady() {
        if (interstitialAdViews == null || interstitialAdViews.length == 0)
            return false;
        for (InterstitialAdView interstitialAdView : interstitialAdViews) {
            if (interstitialAdView != null && interstitialAdView.getStatus() == InterstitialAdView.Status.Loaded)
                return true;
        }
        return false;
    }

    /**
     * Same layout as banners: slot 0 low through 2 high, each view's priority equal to its slot.
     */
    private void loadInterstitialAds(String[] interstitialAdUnitIds) throws Exception {
        if (interstitialAdUnitIds.length == 0)
            throw new Exception("Interstitials ids array is empty.");
        interstitialAdViews = new InterstitialAdView[interstitialAdUnitIds.length];
        for (int index = 0; index < interstitialAdUnitIds.length; index++) {
            interstitialAdViews[index] = new InterstitialAdView(
                    activity, interstitialAdUnitIds[index], index,
                    this::onInterstitialAdViewStatusChanged);
        }
    }

    private void onInterstitialAdViewStatusChanged(InterstitialAdView interstitialAdView) {
        if (disabled) {
            interstitialAdView.destroy();
            return;
        }
        switch (interstitialAdView.getStatus()) {
            // Unlike banners, every failed interstitial is retried after 30 seconds regardless of
            // priority, then rebuilt on the UI thread.
            case FailedToLoad:
                Thread thread = new Thread(() -> {
                    try {
                        Thread.sleep(30000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activity.runOnUiThread(interstitialAdView::recreate);
                });
                thread.setDaemon(true);
                thread.start();
                return;
            // A closed interstitial is recreated at once so a fresh ad loads for the next show.
            case Closed:
                interstitialAdView.recreate();
                return;
            default:
                return;
        }
    }

    /*
        ------------------------- Rewarded Private Methods -------------------------
     */

    private void loadRewardedAds(String[] rewardedAdUnitIds) throws Exception {
        if (rewardedAdUnitIds.length == 0)
            throw new Exception("Rewarded ads ids array is empty.");
        // Slot order follows the id order, low at 0 and high at 2, matching the other formats.
        rewardedAdViews = new RewardedAdView[rewardedAdUnitIds.length];
        for (int index = 0; index < rewardedAdUnitIds.length; index++) {
            rewardedAdViews[index] = new RewardedAdView(
                    activity, rewardedAdUnitIds[index], index,
                    this::onRewardedAdViewStatusChanged);
        }
    }

    private void onRewardedAdViewStatusChanged(RewardedAdView rewardedAdView) {
        if (disabled) {
            rewardedAdView.destroy();
            return;
        }
        switch (rewardedAdView.getStatus()) {
            // Failed rewarded ads are retried after 30 seconds on a daemon thread, whatever their
            // priority.
            case FailedToLoad:
                Thread thread = new Thread(() -> {
                    try {
                        Thread.sleep(30000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activity.runOnUiThread(rewardedAdView::recreate);
                });
                thread.setDaemon(true);
                thread.start();
                return;
            // Reloads right away after the user closes the ad so the unit is ready for the next
            // show.
            case Closed:
                rewardedAdView.recreate();
                return;
            default:
                return;
        }
    }

    /*
        ------------------------- Rewarded Public Methods -------------------------
     */

    @Override
    public void showRewardedAd(OnUserWatchedRewardedAdListener onUserWatchedRewardedAdListener) {
        if (disabled)
            return;
        // Same selection as interstitials; the listener goes only to the view that is shown, so it
        // is never passed on when no unit is loaded or the provider is disabled.
        for (int index = rewardedAdViews.length - 1; index >= 0; index--) {
            if (rewardedAdViews[index].getStatus() == RewardedAdView.Status.Loaded) {
                rewardedAdViews[index].show(onUserWatchedRewardedAdListener);
                return;
            }
            else
                rewardedAdViews[index].recreate();
        }
    }

    @Override
    public boolean rewardedAdReady() {
        // True when any rewarded unit has loaded; false once disable has nulled the array.
        if (rewardedAdViews == null || rewardedAdViews.length == 0)
            return false;
        for (RewardedAdView rewardedAdView : rewardedAdViews) {
            if (rewardedAdView != null && rewardedAdView.getStatus() == RewardedAdView.Status.Loaded)
                return true;
        }
        return false;
    }
}
