/*
 * Implements LocationDao on Room's connection-based API for the Location table. Each query
 * prepares a statement on the connection Room hands in, steps it, and closes it in a finally
 * block. Rows from SELECT * queries become Location objects through the shared __readLocations.
 * One-off calls go through performBlocking: reads as read-only without a transaction, writes as
 * write transactions. LiveData and Flow reads instead rerun their query whenever Room's
 * invalidation tracker reports a change to the Location table. Methods whose logic lives in the
 * interface call super inside the transaction they open here, so all of their statements commit or
 * roll back together.
 */
package com.cylara.news.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.cylara.news.model.room.Location
import kotlinx.coroutines.flow.Flow

/**
 * Runs the SQL of [LocationDao]'s annotations. Column to property: position is [Location.index],
 * isEnabled is [Location.isCurrentLocation], canDelete is [Location.isSavedLocation] and addedWhen
 * is [Location.lastUpdated]; the other columns share their property's name. The row reader is the
 * one of the location cases of analytics.RoomQueryDispatcher.
 *
 * @param db The database instance.
 */
@Suppress("UNCHECKED_CAST")
class LocationDao_Impl(db: RoomDatabase) : LocationDao {
  @JvmField
  val __db: RoomDatabase = db

  /**
   * Used by insertLocation. Room's insert prepares the SQL from createQuery, calls bind to fill
   * the sixteen placeholders, then steps the statement once.
   */
  @JvmField
  val entityAdapter: EntityInsertAdapter<Location> =
      object : EntityInsertAdapter<Location>() {
        override fun bind(statement: SQLiteStatement, entity: Location) {
          // Parameter order must follow the column list in createQuery.
          statement.bindText(1, entity.placeId)
          // The Int index is widened to Long for the position column; __readLocations narrows it
          // back with toInt.
          statement.bindLong(2, entity.index.toLong())
          statement.bindDouble(3, entity.latitude)
          statement.bindDouble(4, entity.longitude)
          statement.bindText(5, entity.name)
          statement.bindText(6, entity.postalCode)
          statement.bindText(7, entity.countryCode)
          statement.bindText(8, entity.state)
          // SQLite has no boolean type, so flags are stored as 1 or 0.
          statement.bindLong(9, if (entity.isNWSAlertOn) 1L else 0L)
          statement.bindLong(10, if (entity.isLightningAlertOn) 1L else 0L)
          statement.bindLong(11, if (entity.isPrecipitationAlertOn) 1L else 0L)
          statement.bindLong(12, if (entity.isSelected) 1L else 0L)
          statement.bindLong(13, if (entity.isCurrentLocation) 1L else 0L)
          statement.bindLong(14, if (entity.isSavedLocation) 1L else 0L)
          statement.bindText(15, entity.locationType)
          statement.bindLong(16, entity.lastUpdated)
        }

        override fun createQuery(): String {
          // ABORT (the @Insert default): inserting a placeId that is already stored throws and
          // rolls back the whole call.
          return "INSERT OR ABORT INTO `Location` (`placeId`,`position`,`latitude`,`longitude`,`name`,`postalCode`,`countryCode`,`state`,`isNWSAlertOn`,`isLightningAlertOn`,`isPrecipitationAlertOn`,`isSelected`,`isEnabled`,`canDelete`,`locationType`,`addedWhen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
      }

  /**
   * The false argument means the query runs outside a transaction. The cast narrows the tracker's
   * LiveData to the declared element type.
   */
  override fun getAll(): LiveData<List<Location>> {
    // The "Location" table name drives invalidation of the returned LiveData.
    return __db.invalidationTracker.createLiveData(arrayOf("Location"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location")
      try {
        // A table with no rows yields an empty list, never null.
        __readLocations(_stmt)
      } finally {
        _stmt.close()
      }
    } as LiveData<List<Location>>
  }

  override fun getLocation(placeId: String): Location? {
    // The arguments are the database, read-only true and in-transaction false. The calling thread
    // blocks until the row has been read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where placeId=?")
      try {
        _stmt.bindText(1, placeId)
        // placeId must match exactly. With no match the result is null; otherwise it is only the
        // first row the cursor yields.
        __readLocations(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getRecentLocations(): List<Location> {
    // Returns recent rows newest first by addedWhen, skips the newest, and takes up to five more.
    // With seven recent rows this returns the 2nd to 6th newest; with zero or one row it returns
    // an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where locationType ='recent' ORDER BY addedWhen  DESC LIMIT 5 OFFSET 1")
      try {
        __readLocations(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on the isEnabled column, which backs Location.isCurrentLocation, not on canDelete.
   */
  override fun getSavedLocations(): List<Location> {
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where isEnabled = 1")
      try {
        __readLocations(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getCount(): Int {
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT Count(*) FROM Location")
      try {
        // COUNT(*) always yields one row, so the 0 fallback only covers a step that returns false.
        // The Long count is narrowed to Int.
        if (_stmt.step()) (_stmt.getLong(0)).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts exactly the rows that getSavedLocations, savedFlow and getUserLocations return.
   */
  override fun countSaved(): Int {
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT count(*) FROM Location where isEnabled = 1")
      try {
        if (_stmt.step()) (_stmt.getLong(0)).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  override fun insert(locations: ArrayList<Location>) {
    // Runs LocationDaoListAction in a write transaction, passing 0. insertIfFewer uses the same
    // action type with 1.
    performBlocking(__db, false, true, LocationDaoListAction(this, locations, 0))
  }

  override fun updateAddedWhen(addedWhen: Long, placeId: String) {
    // UpdateAddedWhenStatement receives the new time and the placeId inside a write transaction.
    // addedWhen is the column both recent-location queries sort by.
    performBlocking(__db, false, true, UpdateAddedWhenStatement(addedWhen, placeId))
  }

  /**
   * Emits null whenever no row has isSelected = 1. It re-queries after every change to the
   * Location table.
   */
  override fun selected(): LiveData<Location?> {
    return __db.invalidationTracker.createLiveData(arrayOf("Location"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where isSelected = 1")
      try {
        // Only the first matching row is returned.
        __readLocations(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getSelectedLocation(): Location? {
    // Runs read-only and outside a transaction; executeQuery holds the query this action runs. The
    // result is cast to the declared nullable type.
    return performBlocking(__db, true, false, LocationDaoAction(this, 1)) as Location?
  }

  override fun selectedFlow(): Flow<Location?> {
    // The "Location" table name is what the flow watches for invalidation.
    return createFlow(__db, false, arrayOf("Location")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where isSelected = 1")
      try {
        // Only the first matching row is returned.
        __readLocations(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like selectedFlow, this re-reads the enabled rows and emits them again on each change to the
   * Location table.
   */
  override fun savedFlow(): Flow<List<Location>> {
    return createFlow(__db, false, arrayOf("Location")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where isEnabled = 1")
      try {
        __readLocations(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query as getSavedLocations and savedFlow, delivered as LiveData.
   */
  override fun getUserLocations(): LiveData<List<Location>> {
    return __db.invalidationTracker.createLiveData(arrayOf("Location"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where isEnabled = 1")
      try {
        __readLocations(_stmt)
      } finally {
        _stmt.close()
      }
    } as LiveData<List<Location>>
  }

  /**
   * Same query and offset as getRecentLocations, re-read on every change to the Location table.
   */
  override fun getRecentLocationData(): LiveData<List<Location>> {
    return __db.invalidationTracker.createLiveData(arrayOf("Location"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Location where locationType ='recent' ORDER BY addedWhen  DESC LIMIT 5 OFFSET 1")
      try {
        __readLocations(_stmt)
      } finally {
        _stmt.close()
      }
    } as LiveData<List<Location>>
  }

  override fun selectLocation(placeId: String) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE Location SET isSelected = 1 where placeId = ?")
      try {
        _stmt.bindText(1, placeId)
        // Only the named row is set; every other row keeps its isSelected value. An unknown
        // placeId updates nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun selectByPlaceId(placeId: String) {
    performBlocking(__db, false, true) {
      // Delegates to the interface body so both updates share the single transaction opened here.
      super@LocationDao_Impl.selectByPlaceId(placeId)
    }
  }

  override fun addLocation(location: Location) {
    // Runs the interface body inside one write transaction, so its statements commit together.
    performBlocking(__db, false, true) {
      super@LocationDao_Impl.addLocation(location)
    }
  }

  override fun updateCurrentLocation(forced: Boolean, latitude: Double, longitude: Double, state: String, name: String, postalCode: String, isSelected: Boolean) {
    // This overload, the one taking forced, runs the interface body in one transaction. The
    // overload without forced hands a single statement object to performBlocking instead.
    performBlocking(__db, false, true) {
      super@LocationDao_Impl.updateCurrentLocation(forced, latitude, longitude, state, name, postalCode, isSelected)
    }
  }

  override fun insertAll(locations: List<Location>) {
    performBlocking(__db, false, true) {
      // Delegates to the interface body so every delete and insert share the transaction opened
      // here.
      super@LocationDao_Impl.insertAll(locations)
    }
  }

  override fun unSelectAllLocations() {
    // Runs executeUpdate inside a write transaction, which clears isSelected on every row.
    performBlocking(__db, false, true, LocationDaoAction(this, 0))
  }

  override fun disableCurrentLocation() {
    // Clears only isEnabled, and only for the one placeId written into the SQL; its isSelected is
    // left unchanged. Afterwards the row drops out of every isEnabled = 1 query.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE Location SET isEnabled = 0 WHERE placeId = 'TwcLocation 1'")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun updateCurrentLocation(
    latitude: Double,
    longitude: Double,
    state: String,
    name: String,
    postalCode: String,
    isSelected: Boolean,
  ) {
    // The six values go straight into UpdateCurrentLocationStatement, which runs in a write
    // transaction.
    performBlocking(__db, false, true,
        UpdateCurrentLocationStatement(latitude, longitude, state, name, postalCode, isSelected))
  }

  override fun setFlags(isEnabled: Boolean, isSelected: Boolean) {
    // Both flags are handed to ResetLocationFlagsStatement in one write transaction; updateState
    // is the caller inside this class.
    performBlocking(__db, false, true, ResetLocationFlagsStatement(isEnabled, isSelected))
  }

  override fun deleteLocations() {
    // Deletes only rows whose locationType is 'recent'; rows of every other type stay.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Location WHERE locationType = 'recent'")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteByPlaceId(placeId: String) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Location where placeId = ?")
      try {
        // An unknown placeId deletes nothing and does not throw.
        _stmt.bindText(1, placeId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun insertLocation(location: Location) {
    // The insert goes through entityAdapter inside a write transaction, so the adapter's ABORT
    // conflict rule applies.
    performBlocking(__db, false, true) { _connection ->
      entityAdapter.insert(_connection, location)
    }
  }

  override fun updateRank(rank: Int, placeId: String) {
    // The rank is stored in the `position` column, which backs [Location.index].
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE Location set position = ? where placeId =?")
      try {
        // The rank fills the SET placeholder and the placeId fills the WHERE placeholder, in that
        // order.
        _stmt.bindLong(1, rank.toLong())
        _stmt.bindText(2, placeId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override fun insertIfFewer(locationsList: ArrayList<Location>) {
    // Passes 1 to LocationDaoListAction. According to executeLocationsUpdate, the interface's
    // count check and insert then run inside the transaction opened here.
    performBlocking(__db, false, true, LocationDaoListAction(this, locationsList, 1))
  }

  /**
   * The transaction body of [insertIfFewer]: the interface's count check and insert, run inside the
   * transaction that [LocationDaoListAction] was handed.
   */
  fun executeLocationsUpdate(locations: ArrayList<Location>, connection: SQLiteConnection) {
    // This calls the interface's default body, not this class's override, so it does not open a
    // second performBlocking call.
    super.insertIfFewer(locations)
  }

  /**
   * Body of [unSelectAllLocations] on the given connection.
   */
  fun executeUpdate(connection: SQLiteConnection) {
    // UPDATE returns no rows; the statement is stepped once only for its effect.
    val _stmt: SQLiteStatement = connection.prepare("UPDATE Location SET isSelected = 0")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Body of [getSelectedLocation] on the given connection; null when no row is selected.
   */
  fun executeQuery(connection: SQLiteConnection): Location? {
    // Same SQL as selected and selectedFlow, but run once on the connection passed in.
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM Location where isSelected = 1")
    try {
      return __readLocations(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets TwcLocation 1's enabled and selected flags through [setFlags]; (false, false) is
   * [resetFlags].
   */
  fun updateState(isEnabled: Boolean, isSelected: Boolean) {
    setFlags(isEnabled, isSelected)
  }

  /**
   * Holds the row reader that every SELECT * query above shares.
   */
  companion object {
    /**
     * Reads every remaining row of a `SELECT * FROM Location` statement, in cursor order. Columns
     * are looked up by name, so the table's column order does not matter; booleans read true for
     * any non-zero value.
     */
    private fun __readLocations(stmt: SQLiteStatement): MutableList<Location> {
      // Columns are resolved once per statement, before the loop. A missing column throws, so this
      // reader fits only statements that return every Location column.
      val _cursorIndexOfPlaceId = getColumnIndexOrThrow(stmt, "placeId")
      val _cursorIndexOfPosition = getColumnIndexOrThrow(stmt, "position")
      val _cursorIndexOfLatitude = getColumnIndexOrThrow(stmt, "latitude")
      val _cursorIndexOfLongitude = getColumnIndexOrThrow(stmt, "longitude")
      val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
      val _cursorIndexOfPostalCode = getColumnIndexOrThrow(stmt, "postalCode")
      val _cursorIndexOfCountryCode = getColumnIndexOrThrow(stmt, "countryCode")
      val _cursorIndexOfState = getColumnIndexOrThrow(stmt, "state")
      val _cursorIndexOfIsNWSAlertOn = getColumnIndexOrThrow(stmt, "isNWSAlertOn")
      val _cursorIndexOfIsLightningAlertOn = getColumnIndexOrThrow(stmt, "isLightningAlertOn")
      val _cursorIndexOfIsPrecipitationAlertOn = getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
      val _cursorIndexOfIsSelected = getColumnIndexOrThrow(stmt, "isSelected")
      val _cursorIndexOfIsEnabled = getColumnIndexOrThrow(stmt, "isEnabled")
      val _cursorIndexOfCanDelete = getColumnIndexOrThrow(stmt, "canDelete")
      val _cursorIndexOfLocationType = getColumnIndexOrThrow(stmt, "locationType")
      val _cursorIndexOfAddedWhen = getColumnIndexOrThrow(stmt, "addedWhen")
      val _result = mutableListOf<Location>()
      // Each step moves to the next row. The loop ends when step returns false, so no rows gives
      // an empty list.
      while (stmt.step()) {
        // The argument order must match the Location constructor exactly.
        _result.add(Location(
            stmt.getText(_cursorIndexOfPlaceId),
            (stmt.getLong(_cursorIndexOfPosition)).toInt(),
            stmt.getDouble(_cursorIndexOfLatitude),
            stmt.getDouble(_cursorIndexOfLongitude),
            stmt.getText(_cursorIndexOfName),
            stmt.getText(_cursorIndexOfPostalCode),
            stmt.getText(_cursorIndexOfCountryCode),
            stmt.getText(_cursorIndexOfState),
            (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt() != 0,
            (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt() != 0,
            (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt() != 0,
            (stmt.getLong(_cursorIndexOfIsSelected)).toInt() != 0,
            (stmt.getLong(_cursorIndexOfIsEnabled)).toInt() != 0,
            (stmt.getLong(_cursorIndexOfCanDelete)).toInt() != 0,
            stmt.getText(_cursorIndexOfLocationType),
            stmt.getLong(_cursorIndexOfAddedWhen)))
      }
      return _result
    }
  }
}
