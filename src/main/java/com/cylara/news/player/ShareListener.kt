/*
 * Single-method callback, usable as a lambda, for a share request.
 */
package com.cylara.news.player

fun interface ShareListener {
    fun onShare()
}
