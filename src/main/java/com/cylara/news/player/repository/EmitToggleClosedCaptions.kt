/*
 * Sends the ToggleClosedCaption event to collectors of the repository's eventFlow.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.ToggleClosedCaption

suspend fun VideoProcessorRepository.emitToggleClosedCaptions() {
    eventFlow.emit(ToggleClosedCaption)
}
