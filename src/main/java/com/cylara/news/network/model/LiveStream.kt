package com.cylara.news.network.model

/**
 * Adds nothing to NewsFeedItem; a separate type so a live stream item can be told apart by class.
 */
class LiveStream : NewsFeedItem()
