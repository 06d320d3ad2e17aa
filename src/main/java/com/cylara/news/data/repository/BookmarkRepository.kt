package com.cylara.news.data.repository

import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.BookmarkEntity
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.bookmark.Bookmark
import com.cylara.news.network.sync.SyncResult
import com.cylara.news.network.sync.Syncable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user's bookmarks: the server's list (endpoints.bookmarks) is mirrored into the Bookmarks
 * table, which the app reads; adding and removing go to endpoints.bookmark and
 * endpoints.unbookmark with the item's noid and are applied to the table once the server agrees.
 */
class BookmarkRepository(
    private val apiClient: ApiClient,
    nbcRoomDatabase: NbcRoomDatabase,
    private val configUtils: ConfigUtils
) : Syncable {

    private val bookmarkDao = nbcRoomDatabase.bookmarkDao()

    /**
     * Kept in memory only, so a new process starts with no sync recorded.
     */
    @Volatile
    private var lastSyncTime = 0L

    /**
     * The noids of the stored bookmarks, again after every change of the table.
     */
    val bookmarkIds: Flow<Set<String>> = bookmarkDao.observeAll().map { entities ->
        entities.mapTo(LinkedHashSet()) { it.noid }
    }

    /**
     * Reads only the local table, so a bookmark added on the server shows here only after the next
     * sync.
     */
    suspend fun isBookmarked(noid: String): Boolean = bookmarkDao.getById(noid) != null

    /**
     * Until the next sync brings the server's copy, the row holds only the noid.
     */
    suspend fun addBookmark(noid: String): SyncResult =
        postAction(configUtils.getConfig().configurations?.endpoints?.bookmark, noid) {
            bookmarkDao.insert(BookmarkEntity.fromBookmark(Bookmark(noid = noid)))
        }

    suspend fun removeBookmark(noid: String): SyncResult =
        postAction(configUtils.getConfig().configurations?.endpoints?.unbookmark, noid) {
            // The row is removed only after the server agrees, so a failed or refused call leaves
            // it in place.
            bookmarkDao.deleteById(noid)
        }

    suspend fun clearBookmarks() {
        // Clears only the local table and makes no server call, so the next successful sync fills
        // it again from the server's list.
        bookmarkDao.deleteAll()
    }

    /**
     * Replaces the stored bookmarks with the server's list. Throws when the list can't be had, so
     * the caller can tell a failed sync; without a bookmarks endpoint there is nothing to sync.
     */
    suspend fun sync() {
        // With no endpoint, neither the table nor the last sync time changes.
        val endpoint = configUtils.getConfig().configurations?.endpoints?.bookmarks ?: return
        when (val result = apiClient.userApi.postBookmark(endpoint)) {
            is ApiResult.Success -> {
                // A missing body or list is stored as an empty list.
                bookmarkDao.updateAll(result.data?.data?.bookmarks.orEmpty())
                // Recorded only after the table is written. An error throws before this line, so
                // the previous time stays.
                updateLastSyncTime(System.currentTimeMillis())
            }

            is ApiResult.Error -> throw result.exception
            // Loading neither writes the table nor records a sync.
            ApiResult.Loading -> {}
        }
    }

    /**
     * 0 until the first successful sync in this process.
     */
    fun getLastSyncTime(): Long = lastSyncTime

    fun updateLastSyncTime(time: Long) {
        lastSyncTime = time
    }

    /**
     * From cache.bookmarks (seconds); 5 minutes when the config gives none.
     */
    fun getSyncIntervalMillis(): Long = TimeUnit.SECONDS.toMillis(
        configUtils.getConfig().configurations?.cache?.bookmarks ?: DEFAULT_SYNC_INTERVAL_SECONDS
    )

    /**
     * Skipped without an endpoint; [onDone] runs only when the server answered true.
     */
    private suspend fun postAction(
        endpoint: String?,
        noid: String,
        onDone: suspend () -> Unit
    ): SyncResult {
        if (endpoint == null) return SyncResult.Skipped
        return when (val result = apiClient.userApi.postNoidAction(endpoint, noid)) {
            is ApiResult.Success -> if (result.data == true) {
                onDone()
                SyncResult.Success
            } else {
                SyncResult.Error(IllegalStateException("Bookmark change for $noid was refused"))
            }

            is ApiResult.Error -> SyncResult.Error(result.exception)
            // Loading leaves the table as it is and reports the change as skipped.
            ApiResult.Loading -> SyncResult.Skipped
        }
    }

    private companion object {
        /**
         * 300 seconds, which getSyncIntervalMillis turns into 300,000 ms.
         */
        const val DEFAULT_SYNC_INTERVAL_SECONDS = 5 * 60L
    }
}
