package com.cylara.news.news.notifications

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out tag ids, each one greater than the last, from 1 in every process.
 */
object TagUtil {
    private val lastId = AtomicInteger()

    /**
     * Atomic, so concurrent callers never share an id. The ids wrap to negative after
     * Int.MAX_VALUE.
     */
    fun getTagId(): Int = lastId.incrementAndGet()
}
