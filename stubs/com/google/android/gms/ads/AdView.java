// Stand-in for Google Mobile Ads: a banner view. It shows a blank ad of its AdSize; a load is
// answered by AdRequest's stand-in server, and a destroyed view reports nothing more.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize = null;
    private AdListener adListener = null;
    private boolean destroyed = false;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // The stand-in serves the same blank ad to every unit.
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.serve(getContext(),
                () -> {
                    if (!destroyed)
                        adListener.onAdLoaded();
                },
                loadAdError -> {
                    if (!destroyed)
                        adListener.onAdFailedToLoad(loadAdError);
                });
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
    }
}
