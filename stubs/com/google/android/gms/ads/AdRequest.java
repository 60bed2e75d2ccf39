// Stand-in for Google Mobile Ads: an ad request, and the stand-in's ad server. A load is answered
// on the main thread: with a blank ad while the device has an active connected network, or with
// a network error while it has none.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() { }

    /**
     * Stand-in only: answers a load of this request, calling onLoaded or onFailed on the main thread.
     */
    public void serve(Context context, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        Handler handler = new Handler(Looper.getMainLooper());
        if (networkInfo != null && networkInfo.isConnected())
            handler.post(onLoaded);
        else
            handler.post(() -> onFailed.accept(
                    new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error.")));
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
