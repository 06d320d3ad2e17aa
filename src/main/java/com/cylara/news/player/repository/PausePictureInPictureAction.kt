/*
 * Forwards a picture-in-picture pause request by emitting the PausePictureInPicture event into the
 * shared events flow.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.PausePictureInPicture
import kotlinx.coroutines.flow.MutableSharedFlow

class PausePictureInPictureAction(
    private val events: MutableSharedFlow<Any>
) {
    suspend fun pausePictureInPicture() {
        events.emit(PausePictureInPicture)
    }
}
