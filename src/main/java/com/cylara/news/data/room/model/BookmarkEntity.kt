/*
 * Stores a bookmark as a Room row that holds its noid and the whole bookmark serialized to JSON by
 * Gson. Equality, hashing and toString all use both fields.
 */
package com.cylara.news.data.room.model

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.cylara.news.network.model.bookmark.Bookmark

@Entity
@TypeConverters(BookmarkTypeConverters::class)
class BookmarkEntity(val noid: String, val bookmarkJson: String){

    companion object {
        fun fromBookmark(bookmark: Bookmark): BookmarkEntity {
            return BookmarkEntity(
                bookmark.noid?:"",
                Gson().toJson(bookmark))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkEntity) return false

        if (noid != other.noid) return false
        if (bookmarkJson != other.bookmarkJson) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, which keeps equal entities hashing alike.
     */
    override fun hashCode(): Int {
        var result = noid.hashCode()
        result = 31 * result + bookmarkJson.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookmarkEntity(noid=$noid, bookmarkJson=$bookmarkJson)"
    }

}
