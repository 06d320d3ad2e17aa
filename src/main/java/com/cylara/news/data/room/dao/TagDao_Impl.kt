package com.cylara.news.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.cylara.news.analytics.RoomQueryDispatcher
import com.cylara.news.data.room.model.Tag
import app.lambdas.MultiActionLambda

/**
 * @param db The database instance.
 */
@Suppress("UNCHECKED_CAST")
class TagDao_Impl(db: RoomDatabase) : TagDao {
  @JvmField
  val __db: RoomDatabase = db

  @JvmField
  val __insertAdapterOfTag: EntityInsertAdapter<Tag> =
      object : EntityInsertAdapter<Tag>() {
        override fun bind(statement: SQLiteStatement, entity: Tag) {
          // Parameter order must follow the column list in createQuery: id, name, enabled,
          // isUserPreferenceEnable.
          statement.bindLong(1, entity.id.toLong())
          val name = entity.name
          // A null name is bound as SQL NULL instead of text.
          if (name == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, name)
          }
          // SQLite has no boolean type, so flags are stored as 1 or 0.
          val _tmp: Int = if (entity.enabled) 1 else 0
          statement.bindLong(3, _tmp.toLong())
          val _tmp_1: Int = if (entity.isUserPreferenceEnable) 1 else 0
          statement.bindLong(4, _tmp_1.toLong())
        }

        override fun createQuery(): String {
          // REPLACE overwrites any tag with the same id.
          return "INSERT OR REPLACE INTO `Tag` (`id`,`name`,`enabled`,`isUserPreferenceEnable`) VALUES (?,?,?,?)"
        }
      }

  override fun getAll(): List<Tag> {
    // Blocking call with read-only true; the calling thread waits for the query.
    return performBlocking(__db, true, false,
            RoomQueryDispatcher(24)) as List<Tag>
  }

  override fun getEnabledTags(): List<Tag> {
    return performBlocking(__db, true, false,
            RoomQueryDispatcher(23)) as List<Tag>
  }

  override fun getById(id: Int): Tag? {
    return performBlocking(__db, true, false,
            DispatchFunction(id, 0)) as Tag?
  }

  override fun getFirstTag(): Tag? {
    return performBlocking(__db, true, false,
            RoomQueryDispatcher(22)) as Tag?
  }

  override fun insertAll(tags: ArrayList<Tag?>) {
    performBlocking(__db, false, true,
            MultiActionLambda(28, this, tags))
  }

  override fun observeTags(): LiveData<MutableList<out Tag?>?> {
    // The "tag" table name drives invalidation of the returned LiveData.
    return __db.l().c(arrayOf(
        "tag"), RoomQueryDispatcher(25)) as LiveData<MutableList<out Tag?>?>
  }

  override fun insert(tag: Tag) {
    // Write runs in its own transaction on the calling thread.
    performBlocking(__db, false, true,
            MultiActionLambda(27, this, tag))
  }

  companion object
}
