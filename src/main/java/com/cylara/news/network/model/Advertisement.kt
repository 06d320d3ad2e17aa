package com.cylara.news.network.model

/**
 * Marks the place of an ad in a feed; it adds no fields, the ad itself is loaded by the ad SDK.
 */
class Advertisement : NewsFeedItem()
