/*
 * Sets autoplay off when the window is closed and on for any other ending, then emits
 * EndPictureInPicture for the collector to handle.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.EndPictureInPicture

internal suspend fun VideoProcessorRepository.endPictureInPicture(endedWithClose: Boolean) {
    autoPlayEnabled = !endedWithClose
    eventFlow.emit(
        value = EndPictureInPicture(endedWithClose = endedWithClose)
    )
}
