/*
 * Wraps the asynchronous load of one interstitial unit and reports each status change to one
 * listener, passing itself so the listener can read getStatus and getPriority. The constructor
 * starts the first load, and its callbacks move the status from Loading to Loaded or FailedToLoad.
 * recreate drops the held ad, reports Loading and loads again, so the listener hears Loading only
 * on a reload and never for the first load.
 */
package LorsaNex.AdMobAds;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds one interstitial ad unit. The status becomes Closed when the shown ad is dismissed.
 */
public class InterstitialAdView {

    /**
     * Status of the interstitial ad unit.
     */
    public enum Status {
        Loading,
        Loaded,
        FailedToLoad,
        Closed
    }

    private final Activity activity;
    private final String adUnitId;
    private final int priority;
    private final OnInterstitialAdViewStatusChangedListener onInterstitialAdViewStatusChangedListener;
    /**
     * Null until the first successful load and again after destroy; show needs it set.
     */
    private InterstitialAd interstitialAd = null;
    private Status status = Status.Loading;

    public InterstitialAdView(Activity activity, String adUnitId, int priority,
                              OnInterstitialAdViewStatusChangedListener onInterstitialAdViewStatusChangedListener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.priority = priority;
        this.onInterstitialAdViewStatusChangedListener = onInterstitialAdViewStatusChangedListener;
        load();
    }

    public Status getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Shows the loaded ad. Call it only while the status is Loaded.
     */
    public void show() {
        interstitialAd.show(activity);
    }

    public void destroy() {
        interstitialAd = null;
    }

    /**
     * Drops the ad and loads the same unit again.
     */
    public void recreate() {
        destroy();
        setStatus(Status.Loading);
        load();
    }

    private void load() {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedInterstitialAd) {
                interstitialAd = loadedInterstitialAd;
                // The dismiss callback is attached before Loaded is reported, so a listener that
                // shows the ad at once already gets the Closed change.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.i(AdMobAdsProviderSettings.LOG_TAG, "Interstitial ad " + adUnitId + " is shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        setStatus(Status.Closed);
                    }
                });
                setStatus(Status.Loaded);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(AdMobAdsProviderSettings.LOG_TAG, "Interstitial ad " + adUnitId + " failed to load: "
                        + loadAdError.getCode() + " " + loadAdError.getMessage());
                // interstitialAd stays null here, since load only runs from the constructor or
                // right after destroy.
                setStatus(Status.FailedToLoad);
            }
        });
    }

    /**
     * The field is written before the listener runs, so a getStatus call from inside the listener
     * sees the new value.
     */
    private void setStatus(Status status) {
        this.status = status;
        onInterstitialAdViewStatusChangedListener.onInterstitialAdViewStatusChanged(this);
    }
}
