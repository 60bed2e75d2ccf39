/*
 * Loads one rewarded unit asynchronously and reports every status change to one listener, handing
 * over itself so the listener can read status and priority. The first load starts in the
 * constructor, and a callback then sets Loaded or FailedToLoad. recreate clears the held ad,
 * reports Loading, then loads the unit again; the initial Loading is never reported.
 */
package LorsaNex.AdMobAds;

import android.app.Activity;
import android.util.Log;

import LorsaNex.OnUserWatchedRewardedAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one rewarded ad unit. The status becomes Closed when the shown ad is dismissed.
 */
public class RewardedAdView {

    /**
     * Status of the rewarded ad unit.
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
    private final OnRewardedAdViewStatusChangedListener onRewardedAdViewStatusChangedListener;
    /**
     * Set only by a successful load and cleared by destroy, so show works only between those two.
     */
    private RewardedAd rewardedAd = null;
    private Status status = Status.Loading;

    public RewardedAdView(Activity activity, String adUnitId, int priority,
                          OnRewardedAdViewStatusChangedListener onRewardedAdViewStatusChangedListener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.priority = priority;
        this.onRewardedAdViewStatusChangedListener = onRewardedAdViewStatusChangedListener;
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
     * @param onUserWatchedRewardedAdListener - specifies the listener to get notified when the user has earned the reward.
     */
    public void show(OnUserWatchedRewardedAdListener onUserWatchedRewardedAdListener) {
        // The RewardItem passed in is ignored: the listener gets no type or amount, only the
        // notice that the reward was earned.
        rewardedAd.show(activity, rewardItem -> onUserWatchedRewardedAdListener.onUserWatchedRewardedAd());
    }

    public void destroy() {
        rewardedAd = null;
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
        // The callbacks arrive later, so getStatus returns Loading until one of them runs.
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loadedRewardedAd) {
                rewardedAd = loadedRewardedAd;
                // Attached before Loaded is announced, so a listener that shows the ad from its
                // callback still sees Closed when the user dismisses it.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.i(AdMobAdsProviderSettings.LOG_TAG, "Rewarded ad " + adUnitId + " is shown.");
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
                Log.e(AdMobAdsProviderSettings.LOG_TAG, "Rewarded ad " + adUnitId + " failed to load: "
                        + loadAdError.getCode() + " " + loadAdError.getMessage());
                // rewardedAd is still null here: load only runs from the constructor or after
                // destroy.
                setStatus(Status.FailedToLoad);
            }
        });
    }

    /**
     * Writes the field first so that a getStatus call inside the listener returns the new status.
     */
    private void setStatus(Status status) {
        this.status = status;
        onRewardedAdViewStatusChangedListener.onRewardedAdViewStatusChanged(this);
    }
}
