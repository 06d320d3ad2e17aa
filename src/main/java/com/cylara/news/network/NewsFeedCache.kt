package com.cylara.news.network

import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed

internal object NewsFeedCache : InMemoryCache<String, NewsFeed>() {
  // Appends the items of the given feed to the feed already cached under the key
  override fun storeFeed(key: String, feed: NewsFeed) {
    // Nothing is stored when the key has no cached feed or the new feed has no items.
    synchronized(cache) {
      get(key)?.data?.items?.addAll(feed.data?.items ?: return)
    }
  }
}
