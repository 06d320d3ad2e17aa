/*
 * Sets isAdPlaying from the given state's PIP phase, then debug-logs the state.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.state.Active
import com.cylara.news.player.state.VideoPlayerState

import timber.log.Timber

suspend fun VideoProcessorRepository.trackPlayerState(playerState: VideoPlayerState) {
    // Any Active value sets true, whatever its Int; every other PIPState clears it.
    isAdPlaying = when (playerState.pipState) {
        is Active -> true
        else -> false
    }
    Timber.d("fjf outgoing $playerState")
}
