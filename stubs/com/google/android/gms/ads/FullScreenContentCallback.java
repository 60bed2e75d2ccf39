// Stand-in for Google Mobile Ads: what a full-screen ad reports when it is shown and dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() { }

    public void onAdDismissedFullScreenContent() { }
}
