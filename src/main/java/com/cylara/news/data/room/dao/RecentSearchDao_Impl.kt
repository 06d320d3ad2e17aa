package com.cylara.news.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.cylara.news.data.room.model.RecentSearch

/**
 * The list and count bodies are the recent-search cases of analytics.RoomQueryDispatcher (19 and
 * 21), kept here with the same SQL; writes go through [RecentSearchAction].
 *
 * @param db The database instance.
 */
class RecentSearchDao_Impl(db: RoomDatabase) : RecentSearchDao {
  @JvmField
  val __db: RoomDatabase = db

  @JvmField
  val recentSearchAdapter: EntityInsertAdapter<RecentSearch> =
      object : EntityInsertAdapter<RecentSearch>() {
        override fun bind(statement: SQLiteStatement, entity: RecentSearch) {
          // Column 1 is text and column 2 is addedWhen, matching the order in createQuery.
          statement.bindText(1, entity.text)
          statement.bindLong(2, entity.addedWhen)
        }

        override fun createQuery(): String {
          // text is the key, so storing a query again replaces its row and refreshes addedWhen.
          return "INSERT OR REPLACE INTO `RecentSearch` (`text`,`addedWhen`) VALUES (?,?)"
        }
      }

  /**
   * Read-only, outside a transaction.
   */
  override fun getAll(): List<RecentSearch?>? {
    // Newest first.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM RecentSearch ORDER BY addedWhen DESC")
      try {
        // Columns are found by name, so the order of SELECT * does not matter.
        __readRecentSearches(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction and removes every row.
   */
  override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM RecentSearch")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getCount(): Int {
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM RecentSearch")
      try {
        // COUNT(*) yields one row. The 0 only covers a step that returns no row, and the Long is
        // narrowed to Int.
        if (_stmt.step()) (_stmt.getLong(0)).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  override fun findByQuery(query: String?): RecentSearch? {
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM RecentSearch WHERE text = ?")
      try {
        // A null query binds SQL NULL, which matches no row.
        if (query == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, query)
        }
        // text is the key, so at most one row matches. firstOrNull gives null when none does.
        __readRecentSearches(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun insert(search: RecentSearch?) {
    // The insert adapter skips a null entity, so a null search writes nothing.
    if (search == null) return
    // Mode 1 of RecentSearchAction, run in a write transaction.
    performBlocking(__db, false, true, RecentSearchAction(this, search, 1))
  }

  companion object {
    /**
     * Runs the interface body of addSearch for [dao] (look-up, trim and insert) on the calling
     * connection's thread.
     */
    @JvmStatic
    fun applyRecentSearch(dao: RecentSearchDao_Impl, search: RecentSearch, connection: SQLiteConnection) {
      // Goes through addSearchBody, because only code inside the class can call the interface's
      // default addSearch with super.
      dao.addSearchBody(search)
    }

    /**
     * Reads every remaining row of a `SELECT * FROM RecentSearch` statement, with the columns
     * looked up by name.
     */
    private fun __readRecentSearches(_stmt: SQLiteStatement): MutableList<RecentSearch> {
      // Both indexes are looked up once, before the loop, and used for every row.
      val _cursorIndexOfText = getColumnIndexOrThrow(_stmt, "text")
      val _cursorIndexOfAddedWhen = getColumnIndexOrThrow(_stmt, "addedWhen")
      val _result = mutableListOf<RecentSearch>()
      while (_stmt.step()) {
        _result.add(RecentSearch(_stmt.getText(_cursorIndexOfText), _stmt.getLong(_cursorIndexOfAddedWhen)))
      }
      return _result
    }
  }

  /**
   * super.addSearch names the interface's default body. The companion reaches it only through this
   * method.
   */
  private fun addSearchBody(search: RecentSearch) {
    super.addSearch(search)
  }
}
