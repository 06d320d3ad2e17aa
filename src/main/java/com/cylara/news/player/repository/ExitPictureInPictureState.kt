/*
 * Sets the picture-in-picture state to inactive when a video state is current, and leaves every
 * other state as it is.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.state.Inactive
import com.cylara.news.player.state.VideoState
import kotlinx.coroutines.flow.update

internal suspend fun VideoProcessorRepository.exitPictureInPictureState() {
    _stateFlow.update {
        when (it) {
            is VideoState -> {
                it.copy(pipState = Inactive(0))
            }
            else -> {
                it
            }
        }
    }
}
