// Stand-in for Google Mobile Ads: the status handed to the initialization listener; the stand-in
// has no adapters to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
