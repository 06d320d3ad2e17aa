/*
 * Stores news bookmarks in the Bookmarks table, with each row holding an id and the bookmark
 * serialized as JSON, and turns rows back into Bookmark objects for readers. Single inserts,
 * deletes and lookups work on raw entities. getAll layers Gson parsing over the observeAll stream,
 * and updateAll swaps the whole table for a new list inside one transaction.
 */
package com.cylara.news.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.google.gson.Gson
import com.cylara.news.data.room.model.BookmarkEntity
import com.cylara.news.network.model.bookmark.Bookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
interface BookmarkDao {

    /**
     * A row that conflicts with an existing key is overwritten instead of failing, so saving the
     * same bookmark twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmark: BookmarkEntity?)

    @Query("DELETE FROM Bookmarks WHERE noid=:id")
    suspend fun deleteById(id: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bookmarks: ArrayList<BookmarkEntity?>)

    @Query("DELETE FROM Bookmarks")
    suspend fun deleteAll()

    @Query("SELECT * FROM Bookmarks")
    fun observeAll(): Flow<List<BookmarkEntity>>

    /**
     * Emits the stored bookmarks parsed from their JSON; entries that fail to parse are skipped.
     */
    suspend fun getAll(): Flow<List<Bookmark>> {
        return observeAll().map { entities ->
            entities.mapNotNull { entity ->
                try {
                    Gson().fromJson(entity.bookmarkJson, Bookmark::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    @Query("SELECT * FROM Bookmarks WHERE noid = :id")
    suspend fun getById(id: String?): BookmarkEntity?


    @Transaction
    suspend fun updateAll(bookmarks: List<Bookmark?>) {
        // Clearing first means bookmarks absent from the new list disappear. If the insert fails,
        // the transaction rolls the delete back, so a failed update never leaves the table empty.
        deleteAll()
        val entities: ArrayList<BookmarkEntity?> = ArrayList<BookmarkEntity?>()
        for (bm in bookmarks) {
            // A null bookmark becomes a null entry, which the insert adapter skips.
            entities.add(bm?.let { BookmarkEntity.fromBookmark(it) })
        }
        insertAll(entities)
    }
}
