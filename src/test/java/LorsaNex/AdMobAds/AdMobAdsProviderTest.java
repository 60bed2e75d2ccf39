/*
 * Tests AdMobAdsProvider under Robolectric at xhdpi density. The hierarchy listener on the
 * activity's content frame logs every banner AdView added and every view still visible when
 * removed, so tests can read banner order and visibility. Interstitial shows are counted from the
 * log lines InterstitialAdView writes, and rewards through the listener passed to showRewardedAd.
 * Loads finish only when the main looper is idled.
 */
package LorsaNex.AdMobAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdMobAdsProviderTest {

    private Activity activity;
    private final AdMobAdsProvider provider = new AdMobAdsProvider();
    // Banners in the order they were added to the activity, and those visible when removed.
    private final List<View> added = new ArrayList<>();
    private final List<View> removedVisible = new ArrayList<>();
    private int rewards;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        added.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        if (child.getVisibility() == View.VISIBLE)
                            removedVisible.add(child);
                    }
                });
    }

    private void initialize() {
        provider.initialize(activity);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long interstitialsShown() {
        // Matches "Interstitial ad <unit id> is shown.", with the unit id sitting between the two
        // fixed parts.
        return ShadowLog.getLogsForTag(AdMobAdsProviderSettings.LOG_TAG).stream()
                .filter(log -> log.msg.startsWith("Interstitial ad") && log.msg.endsWith("is shown.")).count();
    }

    private void assertNothingReady() {
        assertFalse(provider.bannerAdReady());
        assertFalse(provider.interstitialAdReady());
        assertFalse(provider.rewardedAdReady());
    }

    @Test
    public void providerServesBannersInterstitialsAndRewardedAdsUntilDisabled() {
        initialize();
        assertTrue(provider.initialized());
        assertTrue(provider.bannerAdReady());
        assertTrue(provider.interstitialAdReady());
        assertTrue(provider.rewardedAdReady());
        // Index 2 is the third banner added, the highest one, which loaded last and is the one
        // left visible.
        AdView banner = (AdView) added.get(2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // AdSize.BANNER is 320 by 50 dp; at xhdpi one dp is two pixels, giving 640 by 100.
        assertEquals(new Pair<>(640, 100), provider.getBannerAdSize());
        provider.hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        provider.showBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());

        provider.showInterstitialAd();
        idle();
        // Exactly one show log; the ad then counts as ready again, so a new interstitial has
        // loaded by the time the looper is idle.
        assertEquals(1, interstitialsShown());
        assertTrue(provider.interstitialAdReady());
        provider.showRewardedAd(() -> rewards++);
        idle();
        // The reward listener ran once for the single show.
        assertEquals(1, rewards);
        assertTrue(provider.rewardedAdReady());

        provider.disable();
        // disable removed the banner from the content frame.
        assertNull(banner.getParent());
        provider.hideBannerAd();
        // With the banners gone the size is (0, 0), and the show calls after it neither add views,
        // log a show nor pay a reward.
        assertEquals(new Pair<>(0, 0), provider.getBannerAdSize());
        provider.showBannerAd();
        provider.showInterstitialAd();
        provider.showRewardedAd(() -> rewards++);
        idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(1, interstitialsShown());
        assertEquals(1, rewards);
    }

    @Test
    public void higherBannerThatLoadsLaterReplacesTheLowerOne() {
        initialize();
        // Low, medium and high load in that order: each is shown, then replaced by the next.
        assertEquals(3, added.size());
        // Only the low and medium banners were removed while visible, each when the next one
        // loaded.
        assertEquals(List.of(added.get(0), added.get(1)), removedVisible);
        assertEquals(View.VISIBLE, added.get(2).getVisibility());
    }

    @Test
    public void readyCallsAreFalseBeforeInitializationAndAfterDisable() {
        // Before initialize nothing has been loaded, so every ready call is false.
        assertNothingReady();
        initialize();
        provider.disable();
        assertNothingReady();
    }

    @Test
    public void failedLoadsLeaveReadyFalseUntilShowBannerRecreatesThem() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        // With no active network the loads fail, as the checks below expect; the original info is
        // kept to restore later.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        initialize();
        // Initialization counts as done even though every ad failed to load.
        assertTrue(provider.initialized());
        assertNothingReady();
        assertEquals(new Pair<>(0, 0), provider.getBannerAdSize());

        shadowOf(connectivityManager).setActiveNetworkInfo(online);
        // Clears the log so indices refer only to the banners recreated by showBannerAd.
        added.clear();
        provider.showBannerAd();
        idle();
        // Recreated high first: the high banner is shown, the lower ones that load after it stay hidden.
        assertTrue(provider.bannerAdReady());
        assertEquals(View.VISIBLE, added.get(0).getVisibility());
        assertEquals(View.GONE, added.get(1).getVisibility());
        assertEquals(View.GONE, added.get(2).getVisibility());
        // Disables the provider, destroying the recreated ads.
        provider.disable();
    }
}
