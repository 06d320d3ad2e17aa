/*
 * Turns a play event into a play flag in the state flow, reading the current state once and
 * writing one update back. An ad roll flips its play flag. A video state follows the event type
 * and also sets the player's play-when-ready. Any other state is replaced by an error state.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.PlayVideo
import com.cylara.news.player.event.VideoPlayerEvent
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.ErrorState
import com.cylara.news.player.state.VideoState
import com.cylara.news.utils.ExoPlayerWrapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun VideoProcessorRepository.handlePlayEvent(videoPlayerEvent: VideoPlayerEvent) {
    // The update lambdas copy this snapshot, not their own argument, so each write is built from
    // the value read here.
    _stateFlow.first()?.let { state ->
        when (state) {
            is AdRollState -> {
                _stateFlow.update {
                    state.copy(play = !state.play)
                }
            }
            is VideoState -> {
                // A PlayVideo event gives true and any other event gives false; for example,
                // PlayVideo yields play = true and setPlayWhenReady(true).
                muted = videoPlayerEvent is PlayVideo
                _stateFlow.update {
                    state.copy(play = muted)
                }
                if (muted) {
                    state.exoPlayer.player?.setPlayWhenReady(true)
                } else {
                    state.exoPlayer.player?.setPlayWhenReady(false)
                }
            }
            else -> {
                // The error state carries a new wrapper with autoPlay off.
                _stateFlow.update {
                    ErrorState(
                        exception = IllegalArgumentException("VideoState Or Adroll must be present for play to work $state"),
                        exoPlayer = ExoPlayerWrapper(autoPlay = false)
                    )
                }
            }
        }
    }
}
