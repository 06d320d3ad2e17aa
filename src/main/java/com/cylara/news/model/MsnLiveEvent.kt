package com.cylara.news.model

import com.cylara.news.network.model.LiveEvent

/**
 * A live game of the in-app games card; the card lists the feed's live events.
 */
typealias MsnLiveEvent = LiveEvent
