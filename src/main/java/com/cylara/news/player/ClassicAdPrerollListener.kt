/*
 * Translates preroll ad view state changes into calls on adInteractor, passing an AdInfo only when
 * the ad reaches PLAYING and null for every other state. On REQUESTED it first copies the volume
 * from the shared adRollState into the ad view. On PLAYING it re-shows the renderer child views,
 * hands the view's FreeWheel context to adContextCallback, then builds an AdInfo that reads from
 * the ad view on each access. Ad responses and ad completion also send events through
 * viewModel.analyticsManager.
 */
package com.cylara.news.player

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.children
import tv.freewheel.renderers.temporal.VideoAdView
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.player.state.AdRollState
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.ads.PreRollState
import timber.log.Timber
import tv.freewheel.ad.AdResponse

/**
 * Listens to preroll ad events and forwards them to the Compose ad callbacks.
 */
class ClassicAdPrerollListener(private val viewModel: VerticalPlayerViewModel,
                               private val adView: NbcPrerollAdView,
                               private val adRollState: AdRollState,
                               private val adContextCallback: (tv.freewheel.ad.AdContext?) -> Unit,
                               private val adInteractor: (PreRollState, AdInfo?) -> Unit): NbcPrerollAdView.PrerollAdListener {
    override fun onVolumeChanged(volume: Boolean) {
    }

    /**
     * Each response is recorded, then two further analytics events follow, in that order.
     */
    override fun onAdResponse(response: AdResponse) {
        viewModel.analyticsManager.trackAdResponse(response)
        viewModel.analyticsManager.trackOnboarding()
        viewModel.analyticsManager.trackAppClose()
    }

    override fun onStateChanged(preRollState: PreRollState) {
        Timber.d("fjf ad state -> $preRollState")
        when (preRollState) {
            PreRollState.REQUESTED -> {
                // The volume is applied before notifying, so the ad plays at the level held in the
                // shared video state.
                adView.adVolume = adRollState.videoState.volume
                adInteractor(preRollState, null)
            }
            PreRollState.PLAYING -> {
                // Toggle the renderer's view so that it gets shown again
                adView.children.filterIsInstance<VideoAdView>().forEach { renderer ->
                    renderer.visibility = View.GONE
                    renderer.visibility = View.VISIBLE
                }
                // The safe cast yields null when fwContext is not an AdContext, so the callback
                // must accept null.
                adContextCallback(adView.fwContext as? tv.freewheel.ad.AdContext)
                // The getters read the ad view on every access instead of taking a snapshot, so a
                // caller polling currentTime sees the ad progress.
                val callback = object : AdInfo {
                    override fun click() {
                        adView.currentAdInstance?.let {
                            // Does nothing when no ad instance is current.
                            // The ad's click-through opens, as the SDK's click event does.
                            it.getEventCallbackURLs(adView.fwConstants.EVENT_AD_CLICK(), adView.fwConstants.EVENT_TYPE_CLICK())
                                .firstOrNull()?.let { url -> adView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                        }
                    }

                    override val currentTime: Long
                        get() = adView.currentTime
                    override val totalDuration: Long
                        get() = adView.totalDuration
                    override val isClickable: Boolean
                        get() = adView.clickThruAvailable
                }
                adInteractor(preRollState, callback)
            }
            // FAILED is handled together with COMPLETED so that both hand over a null AdInfo, but
            // only COMPLETED records analytics.
            PreRollState.COMPLETED, PreRollState.FAILED -> {
                if (preRollState == PreRollState.COMPLETED) {
                    viewModel.analyticsManager.trackSignOut()
                    viewModel.analyticsManager.trackLogin()
                }
                adInteractor(preRollState, null)
            }
            else -> {
                // Any other state is still forwarded, with no AdInfo.
                adInteractor(preRollState, null)
            }
        }
    }
}
