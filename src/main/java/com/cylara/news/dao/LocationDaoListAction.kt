/*
 * Runs a bulk write of a list of locations on a given SQLite connection, chosen by kind.
 */
package com.cylara.news.dao

import androidx.sqlite.SQLiteConnection

import com.cylara.news.model.room.Location

class LocationDaoListAction(
  private val dao: LocationDao_Impl,
  private val locations: ArrayList<Location>,
  private val kind: Int,
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(connection: SQLiteConnection) {
    // Only kind 0 inserts the list through the entity adapter; every other value updates it.
    when (kind) {
      0 -> dao.entityAdapter.insert(connection, locations)
      else -> dao.executeLocationsUpdate(locations, connection)
    }
  }
}
