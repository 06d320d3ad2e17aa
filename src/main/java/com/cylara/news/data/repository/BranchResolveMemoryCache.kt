package com.cylara.news.data.repository

import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Deeplink

class BranchResolveMemoryCache : InMemoryCache<String, Deeplink>() {

    /**
     * Always throws, so callers must store entries through put.
     */
    override fun save(key: String, value: Deeplink) =
        throw NotImplementedError("An operation is not implemented: Just use put")
}
