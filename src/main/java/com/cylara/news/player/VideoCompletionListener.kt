/*
 * Functional interface, so a lambda can supply its single completion callback.
 */
package com.cylara.news.player

fun interface VideoCompletionListener {
    fun onVideoComplete()
}
