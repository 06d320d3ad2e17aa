/*
 * Forwards play/pause, menu, mute and closed-caption clicks from the control view to the owning
 * PlayerFragment. Each handler records an analytics click action keyed by the start video's
 * analytics id. The play/pause and mute handlers also push the new state into the video processor
 * or the player utilities.
 */
package com.cylara.news.player

import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.videoplayer.view.NbcPlayerControlView

/**
 * NbcPlayerControlView play/pause, mute, caption, and menu click listener adapter.
 *
 * Responses for user clicks in NbcPlayerControlView.
 *
 */
class PlayerControlListener(private val fragment: PlayerFragment) : NbcPlayerControlView.OnComponentListener {
    override fun onPlayPauseChanged(isPlaying: Boolean) {
        fragment.analyticsManager.trackVideoClickAction(
            fragment.viewModel.startVideo.getAnalyticsId(),
            (if (isPlaying) VideoClickType.PLAY else VideoClickType.PAUSE)
        )
        // The processor's playing flag is updated only after the click has been tracked.
        fragment.viewModel.videoProcessor.isPlaying = isPlaying
    }

    override fun onMenuClick() {
        fragment.analyticsManager.trackVideoClickAction(fragment.viewModel.startVideo.getAnalyticsId(), VideoClickType.MENU)
    }

    override fun onMuteChanged(isMuted: Boolean) {
        // Tracking flags take the new mute state together with the fragment's alternate-volume
        // setting.
        fragment.viewModel.setTrackingFlags(isMuted, fragment.useAltVolume)
        fragment.muteAdAudio = false
        fragment.playerUtils.isMuted = isMuted
        fragment.analyticsManager.trackVideoClickAction(
            fragment.viewModel.startVideo.getAnalyticsId(),
            if (isMuted) VideoClickType.MUTE else VideoClickType.UN_MUTE
        )
    }

    override fun onClosedCaptionChanged(isOn: Boolean) {
        fragment.analyticsManager.trackVideoClickAction(
            fragment.viewModel.startVideo.getAnalyticsId(),
            (if (isOn) VideoClickType.CLOSED_CAPTION_ON else VideoClickType.CLOSED_CAPTION_OFF)
        )
    }
}
