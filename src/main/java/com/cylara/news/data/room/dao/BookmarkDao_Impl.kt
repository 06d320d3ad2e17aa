package com.cylara.news.data.room.dao

import androidx.navigation.fragment.e_2
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.cylara.news.analytics.RoomQueryDispatcher
import com.cylara.news.data.room.model.BookmarkEntity
import com.cylara.news.network.model.bookmark.Bookmark
import kotlinx.coroutines.flow.Flow
import app.lambdas.MultiActionLambda

/**
 * @param db The database instance.
 */
class BookmarkDao_Impl(db: RoomDatabase) : BookmarkDao {
  @JvmField
  val __db: RoomDatabase = db

  @JvmField
  val __insertAdapterOfBookmarkEntity: EntityInsertAdapter<BookmarkEntity> =
      object : EntityInsertAdapter<BookmarkEntity>() {
        override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
          // Column 1 is noid and column 2 is bookmark_json, matching the order in createQuery.
          statement.bindText(1, entity.bookmarkId)
          statement.bindText(2, entity.bookmarkJson)
        }

        override fun createQuery(): String {
          // REPLACE deletes any row with the same key before inserting, so a repeated noid
          // overwrites the older JSON.
          return "INSERT OR REPLACE INTO `Bookmarks` (`noid`,`bookmark_json`) VALUES (?,?)"
        }
      }

  override suspend fun insert(bookmark: BookmarkEntity?) {
    // Flags are read-only false and in-transaction true, so the write runs in its own transaction.
    performSuspending(__db, false, true,
        MultiActionLambda(25, this, bookmark))
  }

  @Suppress("UNCHECKED_CAST")
  override fun observeAll(): Flow<List<BookmarkEntity>> {
    // The "Bookmarks" table name is what the flow watches for invalidation; a table renamed in the
    // query but not here would stop updates.
    return createFlow(__db, false, arrayOf(
        "Bookmarks"), RoomQueryDispatcher(17)) as Flow<List<BookmarkEntity>>
  }

  override suspend fun insertAll(bookmarks: ArrayList<BookmarkEntity?>) {
    performSuspending(__db, false, true,
        MultiActionLambda(24, this, bookmarks))
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true,
        RoomQueryDispatcher(16))
  }

  override suspend fun deleteById(id: String?) {
    performSuspending(__db, false, true,
        e_2(id, 15))
  }

  override suspend fun getById(id: String?): BookmarkEntity? {
    // Read-only, not in a transaction; returns null when no row has this noid.
    return performSuspending(__db, true, false,
        e_2(id, 14)) as BookmarkEntity?
  }

  override suspend fun updateAll(bookmarks: List<Bookmark?>) {
    performInTransactionSuspending(__db) {
      // Delegates to the interface body so deleteAll and insertAll share the single transaction
      // opened here.
      super@BookmarkDao_Impl.updateAll(bookmarks)
    }
  }

  companion object
}
