/*
 * Asks for the given player to be torn down by emitting EndVideo, which the collector handles by
 * releasing that player and resetting the state.
 */
package com.cylara.news.player.repository

import androidx.media3.exoplayer.ExoPlayer

import com.cylara.news.player.event.EndVideo

internal suspend fun VideoProcessorRepository.endVideo(
    exoPlayer: ExoPlayer
) {
    eventFlow.emit(
        value = EndVideo(
            player = exoPlayer
        )
    )
}
