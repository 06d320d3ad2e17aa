/*
 * Sends the StartPictureInPicture event to collectors of the repository's eventFlow.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.StartPictureInPicture

suspend fun VideoProcessorRepository.emitStartPictureInPicture() {
    eventFlow.emit(StartPictureInPicture)
}
