/*
 * Keeps resolved deeplinks in memory, keyed by string.
 */
package com.cylara.news.data.repository

import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Deeplink
import com.cylara.news.network.model.NewsFeed

class BranchResolveMemoryCache : InMemoryCache<String, Deeplink>() {

    /**
     * Always throws NotImplementedError, so entries go in only through put.
     */
    override fun storeFeed(key: String, newsFeed: NewsFeed) =
        throw NotImplementedError("An operation is not implemented: Just use put")
}
