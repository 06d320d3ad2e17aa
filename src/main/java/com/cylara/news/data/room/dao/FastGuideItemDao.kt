/*
 * Keeps fast guide schedule items in the FastGuideItem table, reads them by end time, and prunes
 * items that have ended.
 */
package com.cylara.news.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cylara.news.model.room.DefaultFastGuideItemModel
import kotlinx.coroutines.flow.Flow

@Dao
interface FastGuideItemDao {

    /**
     * Picks the earliest-starting item not yet ended at timeEnd. With A (start 0, end 100) and B
     * (start 100, end 200), a timeEnd of 150 returns B.
     */
    @Query("SELECT * FROM FastGuideItem WHERE timeEndInMillis >= :timeEnd ORDER BY timeStart ASC LIMIT 1")
    fun getCurrent(timeEnd: Long): DefaultFastGuideItemModel?

    @Query("SELECT * FROM FastGuideItem where timeEndInMillis >= :timeEnd ORDER BY timeStart ASC")
    fun observeUpcoming(timeEnd: Long): Flow<List<DefaultFastGuideItemModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: ArrayList<DefaultFastGuideItemModel>)

    /**
     * The test is strictly less than, so an item ending exactly at timeEnd survives and still
     * matches getCurrent.
     */
    @Query("DELETE From FastGuideItem where timeEndInMillis < :timeEnd")
    fun deleteExpired(timeEnd: Long): Int

    @Query("DELETE  From FastGuideItem")
    fun deleteAll()

    @Transaction
    suspend fun replaceAll(items: ArrayList<DefaultFastGuideItemModel>){
        // Inserting before pruning means incoming items that have already ended are removed as
        // well.
        insertAll(items)
        val itemsFiltered = System.currentTimeMillis()
        deleteExpired(itemsFiltered)
    }
}
