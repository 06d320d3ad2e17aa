/*
 * Runs a single RecentSearch write on a SQLiteConnection through the DAO. Mode 0 calls the DAO's
 * applyRecentSearch, and any other mode inserts through its recentSearchAdapter.
 */
package com.cylara.news.data.room.dao

import androidx.sqlite.SQLiteConnection
import com.cylara.news.data.room.model.RecentSearch

internal class RecentSearchAction(val dao: RecentSearchDao_Impl, val search: RecentSearch, val mode: Int) : Function1<SQLiteConnection,Unit> {

        override fun invoke(p1: SQLiteConnection) {
            when (mode) {
                0 -> RecentSearchDao_Impl.applyRecentSearch(dao, search, p1)
                else -> dao.recentSearchAdapter.insert(p1,search)
            }
        }
}
