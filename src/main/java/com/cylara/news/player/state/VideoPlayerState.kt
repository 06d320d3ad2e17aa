package com.cylara.news.player.state

import com.cylara.news.utils.ExoPlayerWrapper

interface VideoPlayerState {
    val exoPlayer: ExoPlayerWrapper
    val pipState: PIPState

    /**
     * Callers can use this without checking the state's type, but a change to pipState only sticks
     * for VideoState.
     */
    companion object {
        // Only a VideoState carries a replaceable PIP state; other states are returned unchanged.
        fun VideoPlayerState.withPipState(pipState: PIPState): VideoPlayerState =
            when (this) {
                is VideoState -> copy(pipState = pipState)
                else -> this
            }
    }
}
