/*
 * Models a sync outcome as success, a wrapped exception, or skipped.
 */
package com.cylara.news.network.sync

sealed class SyncResult {
    data object Success: SyncResult()
    data class Error(
        val exception: Exception
    ): SyncResult()
    data object Skipped: SyncResult()
}
