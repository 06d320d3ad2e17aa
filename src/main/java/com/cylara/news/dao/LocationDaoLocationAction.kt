/*
 * Runs one of four single-location operations of LocationDao_Impl, chosen by kind, as a function
 * of a SQLite connection.
 */
package com.cylara.news.dao

import androidx.sqlite.SQLiteConnection

import com.cylara.news.model.room.Location

class LocationDaoLocationAction(
  private val dao: LocationDao_Impl,
  private val location: Location,
  private val kind: Int,
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(connection: SQLiteConnection) {
    // Any kind above 2 inserts the location through the entity adapter.
    when (kind) {
      0 -> dao.executeLocationUpdate(location, connection)
      1 -> dao.executeLocationStatement(location, connection)
      // Kind 2 never uses the connection, and resetLocations must run before applyLocation.
      2 -> {
        dao.resetLocations()
        dao.applyLocation(location)
      }
      else -> dao.entityAdapter.insert(connection, location)
    }
  }
}
