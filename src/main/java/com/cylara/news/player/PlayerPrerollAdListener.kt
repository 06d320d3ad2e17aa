/*
 * Reacts to preroll ad events for a PlayerFragment. Mute and volume changes update the tracking
 * flags and the cached autoplay flag, full-screen changes pause the ad around the layout switch,
 * and ad responses store a comScore screen name. State changes drive comScore streaming analytics
 * (metadata on a fresh play, then play, pause and end notifications) and hide the progress loader.
 * On completion or failure they remove the ad view and hand an AdRollState built from videoState
 * to the video processor so content can follow.
 */
package com.cylara.news.player

import android.view.View
import android.widget.FrameLayout
import com.comscore.streaming.AdvertisementMetadata
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.VideoState
import com.cylara.news.shared.databinding.FragmentPlayerBinding
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.ads.PreRollState
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber
import tv.freewheel.ad.AdResponse

/**
 * Preroll ad listener adapter.
 *
 * Responses for ad events
 *
 *
 * @param videoState current video playback state
 */
class PlayerPrerollAdListener(private val fragment: PlayerFragment, private val videoState: VideoState) :
    NbcPrerollAdView.PrerollAdListener {
    /**
     * Caches the mute state as the autoplay flag and always tracks a MUTE click, whatever isMuted
     * is.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        fragment.muteAdAudio = false
        fragment.playerUtils.cachedAutoPlay = isMuted
        fragment.viewModel.setTrackingFlags(isMuted, fragment.useAltVolume)
        fragment.analyticsManager.trackVideoClickAction(
            fragment.viewModel.startVideo.getAnalyticsId(),
            Template.VIDEOS,
            VideoClickType.MUTE
        )
    }

    /**
     * Updates the same flags as onMuteChanged but records no click action.
     */
    override fun onVolumeChanged(isMuted: Boolean) {
        fragment.viewModel.setTrackingFlags(isMuted, fragment.useAltVolume)
        fragment.playerUtils.cachedAutoPlay = isMuted
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        val type = if (isFullScreen) VideoClickType.FULL_SCREEN else VideoClickType.COLLAPSE_SCREEN
        fragment.analyticsManager.trackVideoClickAction(
            fragment.viewModel.startVideo.getAnalyticsId(),
            Template.VIDEOS,
            type
        )
        fragment.fullScreen = isFullScreen
        // The ad is paused while the fragment switches layout, then resumed with its volume set
        // again from the video processor.
        fragment.prerollAdView?.pause()
        if (isFullScreen) {
            fragment.enterFullScreen(fragment)
        } else {
            fragment.exitFullScreen()
        }
        fragment.prerollAdView?.run {
            resume()
            adVolume = fragment.viewModel.videoProcessor.volume
        }
    }

    override fun onAdResponse(response: AdResponse) {
        // Reads the ccr_measurement parameter of the first creative of the first ad; if any link
        // in that chain is missing, screenName becomes null.
        fragment.screenName = response.ads.firstOrNull()?.creatives?.firstOrNull()?.parameters?.get("ccr_measurement")?.toString()
        fragment.analyticsManager.trackAdResponse(response)
    }

    override fun onStateChanged(preRollState: PreRollState) {
        // Events are ignored once the fragment is going away, since the handlers below use its
        // view, binding and resources.
        if (fragment.isRemoving || fragment.activity == null || fragment.isDetached) {
            return
        }
        when (preRollState) {
            // A request only primes the ad volume; nothing is reported yet.
            PreRollState.REQUESTED -> fragment.prerollAdView?.adVolume = videoState.volume
            PreRollState.RESUMED, PreRollState.PLAYING -> {
                fragment.prerollAdView?.adVolume = videoState.volume
                // AD_START goes to the detail fragment only on PLAYING, not on RESUMED.
                if (preRollState == PreRollState.PLAYING) {
                    fragment.detailFragment?.onVideoEvent(VideoEvent.AD_START)
                }
                // Notify playback events to comScore lib
                val manager = fragment.comScoreManager
                val name = fragment.viewModel.prerollConfig.appName
                val videoTitleName = fragment.viewModel.videoConfig.title
                val videoAssetId = fragment.viewModel.prerollConfig.videoAssetId
                val date = fragment.viewModel.videoConfig.publishedDate
                // Zero when there is no ad view.
                val totalLength = fragment.prerollAdView?.totalDuration ?: 0L
                val isResume = preRollState === PreRollState.RESUMED
                val screenName = fragment.screenName
                val contentType = fragment.getString(R.string.comscore_c4)
                with(
                    manager.buildStreamingLabels(
                        name,
                        videoTitleName,
                        videoAssetId,
                        date,
                        totalLength,
                        contentType
                    )
                ) {
                    // A null screen name from onAdResponse is sent as an empty string.
                    put("cs_ad_tu", screenName ?: "")
                    val comScoreMetaData = AdvertisementMetadata.Builder()
                        .mediaType(211)
                        .customLabels(this)
                        .build()
                    val analytics = manager.streamingAnalytics
                    // Metadata is set only on a fresh play; a resume keeps the metadata already
                    // set and just notifies play again.
                    if (!isResume) {
                        Timber.d("Notify Ad meta %s", this)
                        analytics.setMetadata(comScoreMetaData)
                    }
                    analytics.notifyPlay()
                    Timber.d("Notify Ad %s", if (isResume) "Resumed" else "Play")
                    (fragment.binding as FragmentPlayerBinding).progressLoader.visibility = View.GONE
                }
            }
            PreRollState.PAUSED -> {
                fragment.comScoreManager.streamingAnalytics.notifyPause()
                Timber.d("Notify Ad Pause")
            }
            PreRollState.COMPLETED, PreRollState.FAILED -> {
                (fragment.binding as FragmentPlayerBinding).progressLoader.visibility = View.GONE
                // Set for both outcomes, so a failed ad also counts as done.
                fragment.adCompleted = true
                // FAILED takes the same cleanup path as COMPLETED but skips the sign-out and login
                // tracking, AD_END and the comScore end notification.
                if (preRollState !== PreRollState.FAILED) {
                    fragment.analyticsManager.trackSignOut()
                    fragment.analyticsManager.trackLogin()
                    fragment.detailFragment?.onVideoEvent(VideoEvent.AD_END)
                    fragment.comScoreManager.streamingAnalytics.notifyEnd()
                    Timber.d("Notify Ad End")
                }
                (fragment.requireView() as FrameLayout).removeView(fragment.prerollAdView)
                // The repository moves on from the ad roll to the content state, which the
                // fragment then plays (its video states start playback).
                fragment.viewModel.videoProcessor.adComplete(AdRollState(videoState, videoState.exoPlayer, videoState.pipState, false))
            }
            else -> Unit
        }
    }
}
