/*
 * Exposes a running ad's elapsed time, total length, clickability and a click action.
 */
package com.cylara.news.player

interface AdInfo {
    fun click()
    val currentTime: Long
    val totalDuration: Long
    val isClickable: Boolean
}
