// Stand-in for Google Mobile Ads: the banner's load callbacks, called by AdView on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() { }

    public void onAdFailedToLoad(LoadAdError loadAdError) { }
}
