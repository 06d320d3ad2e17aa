/*
 * Wraps one of three LocationDao_Impl calls, chosen by kind, as a function of a SQLite connection.
 */
package com.cylara.news.dao

import androidx.sqlite.SQLiteConnection

class LocationDaoAction(private val dao: LocationDao_Impl, private val kind: Int) :
  Function1<SQLiteConnection, Any?> {
  /**
   * Any kind other than 0 or 1 ignores the connection and calls updateState(false, false).
   */
  override fun invoke(connection: SQLiteConnection): Any? =
    when (kind) {
      0 -> dao.executeUpdate(connection)
      1 -> dao.executeQuery(connection)
      else -> dao.updateState(false, false)
    }
}
