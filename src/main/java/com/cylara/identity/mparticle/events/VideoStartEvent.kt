/*
 * Declares a video-start event that implements both Event and the media-consumption event
 * interface; its name and type getters both return null.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.ext.copyToLinkedHashMap
import com.cylara.identity.mparticle.EventType

class VideoStartEvent : Event, CovaticEvent.MediaConsumption {

    override val name: String?
        get() = null
    override val type: EventType?
        get() = null

    override fun toMap(): Map<String, Any> {
        copyToLinkedHashMap(null)
        throw NullPointerException()
    }
}
