/*
 * Forwards NbcAdView load events to optional lambdas and skips any that are missing. A successful
 * load first requests a new layout so the view resizes to fit the ad.
 */
package com.cylara.news.ui.compose

import com.cylara.news.ui.view.NbcAdView

class NbcAdViewListener(
    private val onLoadedCallback: ((NbcAdView) -> Unit)? = null,
    private val onFailedCallback: ((NbcAdView) -> Unit)? = null
) : NbcAdView.NBCAdListener {
    override fun onAdLoaded(adView: NbcAdView) {
        // Re-measure the view once the ad has loaded.
        adView.requestLayout()

        onLoadedCallback?.invoke(adView)
    }

    override fun onAdFailed(adView: NbcAdView) {
        onFailedCallback?.invoke(adView)
    }
}
