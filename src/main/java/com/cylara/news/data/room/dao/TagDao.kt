/*
 * Declares the queries and replacing inserts for the tag table, using plain lists for one-off
 * reads and LiveData for observing.
 */
package com.cylara.news.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylara.news.data.room.model.Tag

@Dao
interface TagDao {


    @Query("SELECT * FROM tag")
    fun getAll(): List<Tag>


    /**
     * Only rows whose enabled column is exactly 1 match, and the insert adapter stores true as 1.
     */
    @Query("SELECT * FROM tag where enabled = 1")
    fun getEnabledTags(): List<Tag>

    @Query("SELECT * FROM tag WHERE id = :id")
    fun getById(id: Int): Tag?

    @Query("SELECT * FROM tag LIMIT 1")
    fun getFirstTag(): Tag?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tags: ArrayList<Tag?>)

    @Query("SELECT * FROM tag")
    fun observeTags(): LiveData<MutableList<out Tag?>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: Tag)
}
