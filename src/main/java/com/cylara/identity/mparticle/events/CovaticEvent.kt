package com.cylara.identity.mparticle.events

/**
 * An event for the audience-measurement logger, which takes the event as a plain map.
 */
interface CovaticEvent {
    /**
     * Values are non-null Any, whereas Event attributes are nullable strings.
     */
    fun toMap(): Map<String, Any>

    /**
     * Media playback, such as a video start.
     */
    interface MediaConsumption : CovaticEvent
}
