// Stand-in for the Google Mobile Ads SDK's AdListener: not served by the registry. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * Callbacks of one ad view's requests; every callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
