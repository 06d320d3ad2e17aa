/*
 * Copies Media3 player callbacks into Compose states that the position animation reads. Playing is
 * true only in the ready state with playWhenReady set. Duration is refreshed each time the player
 * becomes ready, and an unset duration is stored as 0.
 */
package com.cylara.news.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import com.cylara.news.analytics.adobe.VideoClickType
import timber.log.Timber

class RepeatingPlayerStateListener(
    private val playbackStateState: MutableIntState,
    private val completionCount: MutableIntState,
    private val durationState: MutableLongState,
    private val bufferingState: MutableState<Boolean>,
    private val isPlayingState: MutableState<Boolean>,
    private val player: Player,
    private val onComplete: (VideoClickType) -> Unit
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        Timber.d("rememberPlayerState playbackState=$playbackState")
        playbackStateState.intValue = playbackState
        isPlayingState.value = playbackState == Player.STATE_READY && player.playWhenReady

        if (playbackState == Player.STATE_READY) {
            durationState.longValue = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
        }
    }

    /**
     * Only user-requested changes update the playing flag; changes for other reasons leave it
     * unchanged.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            isPlayingState.value = playbackStateState.intValue == Player.STATE_READY && playWhenReady
        }
    }


    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        when (reason) {
            // An automatic move to the next item counts as a completion, which relaunches the
            // animation and reports COMPLETE.
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                completionCount.intValue++
                onComplete(VideoClickType.COMPLETE)
            }

            // A seek sets playing to true regardless of playWhenReady.
            Player.DISCONTINUITY_REASON_SEEK -> {
                isPlayingState.value = true
            }

            else -> {}
        }
    }

    /**
     * Buffering follows isLoading after every batch of events.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        bufferingState.value = player.isLoading
    }
}
