/*
 * Runs the bookmark DAO against a RoomDatabase by preparing SQLite statements directly on Room's
 * connections. Writes go through performSuspending in read-write transactional mode and single
 * reads in read-only mode. observeAll wraps its query in a flow tied to the Bookmarks table, and
 * every statement is closed in a finally block. observeAll and getById share row-to-entity
 * conversion through __readBookmarks, and updateAll reuses the interface's default body inside a
 * transaction.
 */
package com.cylara.news.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.cylara.news.data.room.model.BookmarkEntity
import com.cylara.news.network.model.bookmark.Bookmark
import kotlinx.coroutines.flow.Flow

/**
 * The delete-all and select-all bodies are the bookmark cases of analytics.RoomQueryDispatcher (16
 * and 17), kept here with the same SQL so this DAO does not depend on that class's other cases.
 *
 * @param db The database instance.
 */
class BookmarkDao_Impl(db: RoomDatabase) : BookmarkDao {
  @JvmField
  val __db: RoomDatabase = db

  /**
   * The adapter binds noid and bookmark_json in the order of the placeholders in createQuery, so
   * the two must change together.
   */
  @JvmField
  val __insertAdapterOfBookmarkEntity: EntityInsertAdapter<BookmarkEntity> =
      object : EntityInsertAdapter<BookmarkEntity>() {
        override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
          statement.bindText(1, entity.noid)
          statement.bindText(2, entity.bookmarkJson)
        }

        override fun createQuery(): String {
          return "INSERT OR REPLACE INTO `Bookmarks` (`noid`,`bookmark_json`) VALUES (?,?)"
        }
      }

  override suspend fun insert(bookmark: BookmarkEntity?) {
    performSuspending(__db, false, true) { _connection ->
      // A null bookmark is skipped by the adapter and writes nothing.
      __insertAdapterOfBookmarkEntity.insert(_connection, bookmark)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun observeAll(): Flow<List<BookmarkEntity>> {
    // Room's invalidation tracker re-runs this block and emits a new list each time Bookmarks is
    // written, so subscribers see inserts and deletes without polling.
    return createFlow(__db, false, arrayOf(
        "Bookmarks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Bookmarks")
      try {
        __readBookmarks(_stmt)
      } finally {
        _stmt.close()
      }
    } as Flow<List<BookmarkEntity>>
  }

  override suspend fun insertAll(bookmarks: ArrayList<BookmarkEntity?>) {
    // The adapter inserts the whole list on one connection within this single transaction, so a
    // failure partway through rolls back every row of the batch.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookmarkEntity.insert(_connection, bookmarks)
    }
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Bookmarks")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteById(id: String?) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Bookmarks WHERE noid=?")
      try {
        // A null id binds SQL NULL, which matches no row.
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, id)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getById(id: String?): BookmarkEntity? {
    // The read runs read-only and outside a transaction, and returns the first matching row or
    // null when none matches. Because NULL never equals anything in SQL, a null id always yields
    // null.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Bookmarks WHERE noid = ?")
      try {
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, id)
        }
        __readBookmarks(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateAll(bookmarks: List<Bookmark?>) {
    // Wrapping the interface's delete-then-insert body in one transaction keeps observers of
    // Bookmarks from being notified of the empty table between the two steps.
    performInTransactionSuspending(__db) {
      super@BookmarkDao_Impl.updateAll(bookmarks)
    }
  }

  companion object {
    /**
     * Reads every remaining row of a `SELECT * FROM Bookmarks` statement into entities, with the
     * columns looked up by name.
     */
    private fun __readBookmarks(_stmt: SQLiteStatement): MutableList<BookmarkEntity> {
      // Indexes are resolved once by name before stepping, so the column order of SELECT * does
      // not matter, and a missing column throws.
      val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "noid")
      val _cursorIndexOfBookmarkJson = getColumnIndexOrThrow(_stmt, "bookmark_json")
      val _result = mutableListOf<BookmarkEntity>()
      while (_stmt.step()) {
        _result.add(BookmarkEntity(_stmt.getText(_cursorIndexOfId), _stmt.getText(_cursorIndexOfBookmarkJson)))
      }
      return _result
    }
  }
}
