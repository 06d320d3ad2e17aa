/*
 * Resets the state flow to Uninitialized, then pauses and empties the shared player and clears the
 * wrapper's reference to it.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.state.Active
import com.cylara.news.player.state.Uninitialized

internal suspend fun VideoProcessorRepository.releasePlayer() {
    _stateFlow.emit(Uninitialized(Active(2)))
    exoPlayerWrapper.player?.setPlayWhenReady(false)
    exoPlayerWrapper.player?.clearMediaItems()
    exoPlayerWrapper.player = null
}
