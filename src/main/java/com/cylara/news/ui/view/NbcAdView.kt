package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cylara.news.ui.model.Ads
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * A feed ad: holds one ad-manager banner inside [adContainerView] and loads it for the [Ads] slot
 * it was configured with. Load results go to the [NBCAdListener] set on it.
 */
@AndroidEntryPoint
class NbcAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_NbcAdView(context, attrs, defStyleAttr) {

    interface NBCAdListener {
        fun onAdLoaded(adView: NbcAdView)
        fun onAdFailed(adView: NbcAdView)
    }

    /** Holds the banner; hidden and detached by hosts that recycle the view. */
    val adContainerView: FrameLayout = FrameLayout(context)

    /** The banner of the current load, null before the first load and after [release]. */
    var adView: AdManagerAdView? = null
        private set

    private var listener: NBCAdListener? = null
    private var ads: Ads? = null
    private var fluid = false

    init {
        addView(
            adContainerView,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    fun setAdListener(listener: NBCAdListener?) {
        this.listener = listener
    }

    /** The slot the next [loadAd] requests. */
    fun setAdConfig(ads: Ads) {
        this.ads = ads
    }

    /** Configures the slot and loads it; [fluid] asks for a fluid-size ad instead of the box. */
    fun loadAd(ads: Ads, fluid: Boolean) {
        this.fluid = fluid
        setAdConfig(ads)
        loadAd()
    }

    /** Loads the configured slot into a new banner, replacing the previous one. */
    fun loadAd() {
        val slot = ads ?: return
        adView?.destroy()
        adContainerView.removeAllViews()
        val banner = AdManagerAdView(context).apply {
            setAdUnitId(slot.adUnitId.orEmpty())
            setAdSizes(if (fluid) AdSize.FLUID else AdSize.MEDIUM_RECTANGLE)
            setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    listener?.onAdLoaded(this@NbcAdView)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.d("Ad %s failed: %s", slot.adUnitId, error)
                    listener?.onAdFailed(this@NbcAdView)
                }
            })
        }
        adView = banner
        adContainerView.addView(banner)
        val request = AdManagerAdRequest.Builder().apply {
            slot.path?.let { addCustomTargeting("path", it) }
            slot.extraInfo?.let { addCustomTargeting("extraInfo", it) }
            slot.sponsorId?.let { addCustomTargeting("sponsorId", it) }
        }.build()
        banner.loadAd(request)
    }

    /** Destroys the banner and drops the listener; a later [loadAd] makes a new banner. */
    fun release() {
        adView?.destroy()
        adView = null
        adContainerView.removeAllViews()
        listener = null
    }
}
