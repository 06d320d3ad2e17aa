/*
 * Emits the Prepare event into the shared events flow when playback preparation is requested.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.Prepare
import kotlinx.coroutines.flow.MutableSharedFlow

class PrepareForVideoAction(
    private val events: MutableSharedFlow<Any>
) {
    suspend fun prepareForVideo() {
        events.emit(Prepare)
    }
}
