package com.cylara.news.network.model

/**
 * Adds nothing to NewsFeedItem; a separate type so the live events module can be told apart by
 * class.
 */
class LiveEvents : NewsFeedItem()
