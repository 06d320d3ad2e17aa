/*
 * Receives video analytics events, such as start and progress milestones.
 */
package com.cylara.news.player

import com.cylara.news.analytics.adobe.VideoEvent

interface VideoAnalyticsListener {
    fun onVideoEvent(event: VideoEvent)
}
