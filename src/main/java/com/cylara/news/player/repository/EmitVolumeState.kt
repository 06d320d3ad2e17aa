/*
 * Packs the muted and visible flags into one UpdateVolume event on eventFlow.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.UpdateVolume

suspend fun VideoProcessorRepository.emitVolumeState(
    muted: Boolean,
    visible: Boolean,
) {
    eventFlow.emit(UpdateVolume(muted, visible))
}
