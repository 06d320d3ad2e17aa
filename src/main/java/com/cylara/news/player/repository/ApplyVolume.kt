/*
 * Stores a new playback volume in the repository's state flow, and applies it to the live player
 * when a video state is current.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.VideoState
import kotlinx.coroutines.flow.update

internal suspend fun VideoProcessorRepository.applyVolume(volume: Float) {
    _stateFlow.update {
        when (it) {
            is VideoState -> {
                it.exoPlayer.player?.setVolume(volume)
                it.copy(volume = volume)
            }
            is AdRollState -> {
                // During an ad roll, only the nested video state gets the volume; no player call
                // is made.
                it.copy(videoState = it.videoState.copy(volume = volume))
            }
            else -> {
                // Any other state stays unchanged, so the volume is dropped.
                it
            }
        }
    }
}
