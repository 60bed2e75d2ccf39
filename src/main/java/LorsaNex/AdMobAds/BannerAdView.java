package LorsaNex.AdMobAds;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Holds one banner ad unit. Its AdView is added hidden at the bottom centre of the activity's
 * content, over the content view rather than in it, and becomes visible only through show().
 */
public class BannerAdView {

    /**
     * Status of the banner ad unit.
     */
    public enum Status {
        Loading,
        Loaded,
        FailedToLoad
    }

    private final Activity activity;
    private final String adUnitId;
    private final int priority;
    private final OnBannerAdViewStatusChangedListener onBannerAdViewStatusChangedListener;
    private AdView adView = null;
    private Status status = Status.Loading;

    public BannerAdView(Activity activity, String adUnitId, int priority,
                        OnBannerAdViewStatusChangedListener onBannerAdViewStatusChangedListener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.priority = priority;
        this.onBannerAdViewStatusChangedListener = onBannerAdViewStatusChangedListener;
        load();
    }

    public Status getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public AdSize getBannerAdSize() {
        return adView.getAdSize();
    }

    public void show() {
        adView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        adView.setVisibility(View.GONE);
    }

    /**
     * Removes the AdView from the screen and destroys it. The provider may call it twice, when a
     * late callback arrives after disable.
     */
    public void destroy() {
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null)
            parent.removeView(adView);
        adView.destroy();
    }

    /**
     * Destroys the AdView and loads the same unit into a new one.
     */
    public void recreate() {
        destroy();
        setStatus(Status.Loading);
        load();
    }

    private void load() {
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setStatus(Status.Loaded);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(AdMobAdsProviderSettings.LOG_TAG, "Banner ad " + adUnitId + " failed to load: "
                        + loadAdError.getCode() + " " + loadAdError.getMessage());
                setStatus(Status.FailedToLoad);
            }
        });
        activity.addContentView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void setStatus(Status status) {
        this.status = status;
        onBannerAdViewStatusChangedListener.onBannerAdViewStatusChanged(this);
    }
}
