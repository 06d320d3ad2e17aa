/*
 * Declares no members; BookmarkEntity names it in its TypeConverters annotation.
 */
package com.cylara.news.data.room.model

class BookmarkTypeConverters {
}
