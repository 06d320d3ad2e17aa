/*
 * Converts a play flag into a PlayVideo or PauseVideo event and emits it into the shared events
 * flow.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.PauseVideo
import com.cylara.news.player.event.PlayVideo
import kotlinx.coroutines.flow.MutableSharedFlow

class PlayVideoAction(
    private val events: MutableSharedFlow<Any>
) {
    suspend fun playVideo(play: Boolean) {
        events.emit(
            if (play) PlayVideo() else PauseVideo()
        )
    }
}
