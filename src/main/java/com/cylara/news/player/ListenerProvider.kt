package com.cylara.news.player

/**
 * Receives the playback events the player reports: [onPlaybackEvent] with the event type and
 * whether playback is running.
 */
interface ListenerProvider {
    fun onPlaybackEvent(eventType: Int, systemState: Boolean)
}
