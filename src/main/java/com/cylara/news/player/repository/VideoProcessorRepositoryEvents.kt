/*
 * Runs the event collector on eventFlow; the Nothing type means it suspends until it is cancelled
 * or fails.
 */
package com.cylara.news.player.repository

internal suspend fun VideoProcessorRepository.collectEvents(): Nothing =
    eventFlow.collect(VideoProcessorEventCollector(this))
