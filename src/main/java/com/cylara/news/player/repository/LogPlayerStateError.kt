/*
 * Logs a player-state throwable at Timber's error level; nothing in it suspends.
 */
package com.cylara.news.player.repository

import timber.log.Timber

suspend fun logPlayerStateError(error: Throwable) {
    Timber.e(error, "fjf ~~~~~")
}
