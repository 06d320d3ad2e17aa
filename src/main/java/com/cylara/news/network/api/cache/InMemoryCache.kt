/*
 * Keeps values in a shared LruCache keyed by K, wrapping each one in a CacheObject that records
 * when it was last stored or read. get and put both lock on the cache, so their read-and-update
 * steps do not interleave. Subclasses decide how a NewsFeed is stored through storeFeed.
 */
package com.cylara.news.network.api.cache

import android.util.LruCache

import com.cylara.news.network.model.NewsFeed

abstract class InMemoryCache<K, T> {
    companion object {

    }

    /**
     * LruCache measures size with its default sizeOf of one per entry, so this limit counts
     * entries, not bytes.
     */
    protected val cache: LruCache<K, CacheObject> = LruCache<K, CacheObject>(10 * 1024 * 1024)

    inner class CacheObject {
        var value: T? = null
        var lastAccessed: Long = 0L
    }

    /**
     * Returns null both for a missing key and for a stored null value. A hit also refreshes
     * lastAccessed and LruCache's own recency order.
     */
    operator fun get(key: K): T? {
        synchronized(cache) {
            val item = cache.get(key)
            item?.run {
                this.lastAccessed = System.currentTimeMillis()
                return this.value
            }

            return null
        }
    }

    abstract fun storeFeed(key: K, newsFeed: NewsFeed)

    /**
     * Replaces any existing entry for the same key. LruCache may evict the least recently used
     * entry when the cache goes over its limit.
     */
    fun put(key: K, value: T?) {
        synchronized(cache) {
            val co = CacheObject()
            co.value = value
            co.lastAccessed = System.currentTimeMillis()
            cache.put(key, co)
        }
    }
}
