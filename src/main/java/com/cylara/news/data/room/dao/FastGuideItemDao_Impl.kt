package com.cylara.news.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.SQLiteStatement
import com.cylara.news.model.room.DefaultFastGuideItemModel
import kotlinx.coroutines.flow.Flow

/**
 * The time-bound queries run through [FastGuideItemStatements]; the delete-all body is the fast
 * guide case of analytics.RoomQueryDispatcher (18), kept here with the same SQL.
 *
 * @param db The database instance.
 */
@Suppress("UNCHECKED_CAST")
class FastGuideItemDao_Impl(db: RoomDatabase) : FastGuideItemDao {
  @JvmField
  val __db: RoomDatabase = db

  @JvmField
  val __insertAdapterOfDefaultFastGuideItemModel: EntityInsertAdapter<DefaultFastGuideItemModel> =
      object : EntityInsertAdapter<DefaultFastGuideItemModel>() {
        override fun bind(statement: SQLiteStatement, entity: DefaultFastGuideItemModel) {
          // Parameter order must follow the column list in createQuery.
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.title)
          statement.bindLong(3, entity.timeStart)
          statement.bindLong(4, entity.timeEndInMillis)
          // duration and chapterPosition are Ints widened to Long for the integer columns.
          statement.bindLong(5, entity.duration.toLong())
          statement.bindLong(6, entity.chapterSid)
          statement.bindLong(7, entity.chapterPosition.toLong())
        }

        override fun createQuery(): String {
          // REPLACE overwrites any item with the same id, so a refreshed schedule updates in place.
          return "INSERT OR REPLACE INTO `FastGuideItem` (`id`,`title`,`timeStart`,`timeEndInMillis`,`duration`,`chapterSid`,`chapterPosition`) VALUES (?,?,?,?,?,?,?)"
        }
      }

  /**
   * Mode 0 of FastGuideItemStatements, read-only and outside a transaction. Returns null when no
   * item matches.
   */
  override fun getCurrent(timeEnd: Long): DefaultFastGuideItemModel? {
    return performBlocking(__db, true, false,
        FastGuideItemStatements(timeEnd, 0)) as DefaultFastGuideItemModel?
  }

  /**
   * Mode 1. The flow queries again whenever FastGuideItem changes.
   */
  override fun observeUpcoming(timeEnd: Long): Flow<List<DefaultFastGuideItemModel>> {
    // The "FastGuideItem" table name is what the flow watches for invalidation.
    return createFlow(__db, false, arrayOf(
        "FastGuideItem"), FastGuideItemStatements(timeEnd, 1)) as Flow<List<DefaultFastGuideItemModel>>
  }

  /**
   * Runs in one write transaction, so the whole batch is stored or none of it is.
   */
  override fun insertAll(items: ArrayList<DefaultFastGuideItemModel>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDefaultFastGuideItemModel.insert(_connection, items)
    }
  }

  /**
   * Mode 2, in a write transaction.
   */
  override fun deleteExpired(timeEnd: Long): Int {
    // Returns the number of rows removed.
    return performBlocking(__db, false, true,
        FastGuideItemStatements(timeEnd, 2)) as Int
  }

  /**
   * Has no WHERE clause, so it empties the table.
   */
  override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE From FastGuideItem")
      try {
        // One step runs the DELETE. It returns no rows to read.
        _stmt.step()
      } finally {
        // Closed in finally so the statement is released even when step throws.
        _stmt.close()
      }
    }
  }

  override suspend fun replaceAll(items: ArrayList<DefaultFastGuideItemModel>) {
    // Everything the interface body does commits together or rolls back together.
    performInTransactionSuspending(__db) {
      // Delegates to the interface body so insertAll and deleteExpired share the single
      // transaction opened here.
      super@FastGuideItemDao_Impl.replaceAll(items)
    }
  }

  companion object
}
