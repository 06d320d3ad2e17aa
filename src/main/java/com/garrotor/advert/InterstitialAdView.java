package com.garrotor.advert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 
 * Internal class, extends {@link AdView} to allow fullscreen mode of webview or not.
 * @see AdView
 */
class InterstitialAdView extends AdView {
    /**
     * Becomes true once the ad page has finished loading and never goes back to false.
     */
    private boolean isAdReady = false;

    public InterstitialAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor marks the view as interstitial and turns off URL load overriding.
        isInterstitialAdView = true;
        overrideUrlLoading = false;
    }

    public InterstitialAdView(Context context, VerveAdApi api) {
        super(context, api);
        isInterstitialAdView = true;
        overrideUrlLoading = false;
    }

    public InterstitialAdView(Context context, String baseUrl) {
        super(context, baseUrl);
        isInterstitialAdView = true;
        overrideUrlLoading = false;

    }

    /**
     * Shows whether an interstitial ad is ready for display.
     * 
     * 
     * @return true if the {@link InterstitialAdView} is ready to be shown.
     */
    public boolean isAdReady() {
        return isAdReady;
    }
    
    public  FullscreenAdSize getInterstitialAdSize() {
        return fullscreenAdSize;
    }
    public  void setInterstitialAdSize( FullscreenAdSize interstitialAdSize) {
        this.fullscreenAdSize = interstitialAdSize;
    }

    /**
     * An auto-hidden view is made visible before the ready flag is set and the base handling runs.
     */
    protected void adPageFinished() {

        if (isAutoHide())
            setVisibility(View.VISIBLE);
        isAdReady = true;

        super.adPageFinished();
    }
}
