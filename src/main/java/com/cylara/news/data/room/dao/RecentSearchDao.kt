package com.cylara.news.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylara.news.data.room.model.RecentSearch

@Dao
interface RecentSearchDao {

    /**
     * Newest searches come first.
     */
    @Query("SELECT * FROM RecentSearch ORDER BY addedWhen DESC")
    fun getAll(): List<RecentSearch?>?

    @Query("DELETE FROM RecentSearch")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM RecentSearch")
    fun getCount(): Int

    @Query("SELECT * FROM RecentSearch WHERE text = :query")
    fun findByQuery(query: String?): RecentSearch?

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insert(search: RecentSearch?)


    fun addSearch(search: RecentSearch?) {
        // Throws if search is null.
        val existing = findByQuery(search!!.text)
        // A new query arriving when three or more are stored evicts the oldest, keeping the
        // newest two alongside the new entry.
        if (existing == null && getCount() >= 3) {
            val kept = getAll()?.take(2)
            deleteAll()
            kept?.forEach { insert(it) }
        }
        // REPLACE lets an existing query be stored again, refreshing its row.
        insert(search)
    }

    companion object
}
