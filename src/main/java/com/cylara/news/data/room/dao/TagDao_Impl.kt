/*
 * Implements the tag DAO over Room by preparing SQLite statements on connections obtained through
 * performBlocking, so each call blocks its thread until the database work finishes. Reads run
 * read-only outside a transaction, and writes run read-write inside one. observeTags hands its
 * query to the invalidation tracker as LiveData. __readTags turns rows into Tag objects, one
 * insert adapter writes them, and every prepared statement is closed in finally.
 */
package com.cylara.news.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.cylara.news.data.room.model.Tag

/**
 * The query bodies are the tag cases of analytics.RoomQueryDispatcher (22 to 25), kept here with
 * the same SQL so this DAO does not depend on that class's other cases.
 *
 * @param db The database instance.
 */
@Suppress("UNCHECKED_CAST")
class TagDao_Impl(db: RoomDatabase) : TagDao {
  @JvmField
  val __db: RoomDatabase = db

  /**
   * Booleans are stored as 1 or 0 and a null name as SQL NULL, and the four bind positions must
   * match the column list in createQuery.
   */
  @JvmField
  val __insertAdapterOfTag: EntityInsertAdapter<Tag> =
      object : EntityInsertAdapter<Tag>() {
        override fun bind(statement: SQLiteStatement, entity: Tag) {
          statement.bindLong(1, entity.id.toLong())
          val name = entity.name
          if (name == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, name)
          }
          val _tmp: Int = if (entity.enabled) 1 else 0
          statement.bindLong(3, _tmp.toLong())
          val _tmp_1: Int = if (entity.isUserPreferenceEnable) 1 else 0
          statement.bindLong(4, _tmp_1.toLong())
        }

        override fun createQuery(): String {
          return "INSERT OR REPLACE INTO `Tag` (`id`,`name`,`enabled`,`isUserPreferenceEnable`) VALUES (?,?,?,?)"
        }
      }

  override fun getAll(): List<Tag> {
    return performBlocking(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tag ORDER BY id ASC")
          try {
            __readTags(_stmt)
          } finally {
            _stmt.close()
          }
        }
  }

  override fun getEnabledTags(): List<Tag> {
    return performBlocking(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tag WHERE enabled = 1 ORDER BY id ASC")
          try {
            __readTags(_stmt)
          } finally {
            _stmt.close()
          }
        }
  }

  override fun getById(id: Int): Tag? {
    // The lookup is delegated to DispatchFunction with the id and case 0. Its result is cast to
    // Tag?, so a non-null value of any other type throws ClassCastException.
    return performBlocking(__db, true, false,
            DispatchFunction(id, 0)) as Tag?
  }

  override fun getFirstTag(): Tag? {
    return performBlocking(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tag WHERE name = ? LIMIT 1")
          try {
            _stmt.bindText(1, "weather")
            // At most the first row is read; LIMIT 1 already caps the result.
            __readTags(_stmt).firstOrNull()
          } finally {
            _stmt.close()
          }
        }
  }

  override fun insertAll(tags: ArrayList<Tag?>) {
    performBlocking(__db, false, true) { _connection ->
      // Null entries in the list are skipped by the adapter.
      __insertAdapterOfTag.insert(_connection, tags)
    }
  }

  override fun observeTags(): LiveData<MutableList<out Tag?>?> {
    // The block re-runs whenever the tag table changes while the LiveData is active, posting a
    // fresh list sorted by id.
    return __db.invalidationTracker.createLiveData(arrayOf(
        "tag"), false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tag ORDER BY id ASC")
          try {
            __readTags(_stmt)
          } finally {
            _stmt.close()
          }
        } as LiveData<MutableList<out Tag?>?>
  }

  override fun insert(tag: Tag) {
    // With REPLACE, a tag that conflicts with a stored row's key overwrites that row.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTag.insert(_connection, tag)
    }
  }

  companion object {
    /**
     * Reads every remaining row of a `SELECT * FROM tag` statement. Columns are looked up by name,
     * and a NULL name stays null; booleans read true for any non-zero value.
     */
    private fun __readTags(_stmt: SQLiteStatement): MutableList<Tag> {
      val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
      val _cursorIndexOfEnabled = getColumnIndexOrThrow(_stmt, "enabled")
      val _cursorIndexOfIsUserPreferenceEnable = getColumnIndexOrThrow(_stmt, "isUserPreferenceEnable")
      val _result = mutableListOf<Tag>()
      while (_stmt.step()) {
        _result.add(Tag().also { item ->
          item.id = (_stmt.getLong(_cursorIndexOfId)).toInt()
          item.name = if (_stmt.isNull(_cursorIndexOfName)) null else _stmt.getText(_cursorIndexOfName)
          item.enabled = (_stmt.getLong(_cursorIndexOfEnabled)).toInt() != 0
          item.isUserPreferenceEnable = (_stmt.getLong(_cursorIndexOfIsUserPreferenceEnable)).toInt() != 0
        })
      }
      return _result
    }
  }
}
