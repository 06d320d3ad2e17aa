/*
 * Backs the abstract NbcRoomDatabase with a Room database of five tables: RecentSearch, Location,
 * Tag, FastGuideItem and Bookmarks. The open delegate from createOpenDelegate creates or drops
 * those tables and writes the identity hash into room_master_table. After the database is opened
 * or migrated, the delegate also checks each live table against an expected TableInfo. The
 * invalidation tracker and clearAllTables use the same five table names, so adding an entity means
 * updating the DDL, the validation block and both name lists together. Each DAO accessor returns
 * one lazily built implementation, and every implementation is bound to this database instance.
 */
package com.cylara.news.`data`.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.cylara.news.dao.LocationDao
import com.cylara.news.dao.LocationDao_Impl
import com.cylara.news.`data`.room.dao.BookmarkDao
import com.cylara.news.`data`.room.dao.BookmarkDao_Impl
import com.cylara.news.`data`.room.dao.FastGuideItemDao
import com.cylara.news.`data`.room.dao.FastGuideItemDao_Impl
import com.cylara.news.`data`.room.dao.RecentSearchDao
import com.cylara.news.`data`.room.dao.RecentSearchDao_Impl
import com.cylara.news.`data`.room.dao.TagDao
import com.cylara.news.`data`.room.dao.TagDao_Impl
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/** Generated implementation for [NbcRoomDatabase] */
@Suppress(names = ["UNUSED", "DEPRECATION", "REMOVAL"])
public class NbcRoomDatabase_Impl : NbcRoomDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each accessor builds its DAO once, on first use,
   * even when called from several threads. Every later call returns that same instance, which
   * holds a reference to this database.
   */
  private val _recentSearchDao: Lazy<RecentSearchDao> = lazy {
    RecentSearchDao_Impl(this)
  }

  private val _locationDao: Lazy<LocationDao> = lazy {
    LocationDao_Impl(this)
  }

  private val _tagDao: Lazy<TagDao> = lazy {
    TagDao_Impl(this)
  }

  private val _fastGuideItemDao: Lazy<FastGuideItemDao> = lazy {
    FastGuideItemDao_Impl(this)
  }

  /**
   * The bookmark DAO follows the same pattern as the four above: it is built once on first access
   * and shared after that.
   */
  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  /**
   * Passes the schema version 7 and two identity hashes; Room compares the stored hash with these
   * to decide whether the file on disk matches this schema. Any column change must be made in the
   * CREATE statements and in onValidateSchema together, or validation will fail on the next open.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(7,
      "9aafdd6453d434a77327b3f1972844ce", "dbc34e51883c3d224c99f0fc2b14d053") {
    // Uses IF NOT EXISTS throughout, so running this against a database that already holds some of
    // the tables only adds the missing ones.
    public override fun createAllTables(connection: SQLiteConnection) {
      connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`text` TEXT NOT NULL, `addedWhen` INTEGER NOT NULL, PRIMARY KEY(`text`))")
      // Boolean-style flags such as isNWSAlertOn are stored as INTEGER columns, and latitude and
      // longitude as REAL; placeId alone is the primary key, so a second row with the same placeId
      // conflicts with the first.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`placeId` TEXT NOT NULL, `position` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `state` TEXT NOT NULL, `isNWSAlertOn` INTEGER NOT NULL, `isLightningAlertOn` INTEGER NOT NULL, `isPrecipitationAlertOn` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `canDelete` INTEGER NOT NULL, `locationType` TEXT NOT NULL, `addedWhen` INTEGER NOT NULL, PRIMARY KEY(`placeId`))")
      // name is the only nullable column in any of the five tables; the validation below mirrors
      // this with notNull = false.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, `isUserPreferenceEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `FastGuideItem` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEndInMillis` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `chapterSid` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      // Each bookmark is one row keyed by noid, with the whole bookmark kept as a single TEXT
      // column instead of separate fields.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `Bookmarks` (`noid` TEXT NOT NULL, `bookmark_json` TEXT NOT NULL, PRIMARY KEY(`noid`))")
      // room_master_table keeps the identity hash that Room reads back on later opens to detect a
      // schema mismatch.
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE on the fixed row id 42 keeps exactly one hash row, even if table
      // creation runs more than once.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9aafdd6453d434a77327b3f1972844ce')")
    }

    // Drops only the five entity tables; room_master_table is left in place and is rewritten by
    // createAllTables.
    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `RecentSearch`")
      connection.execSQL("DROP TABLE IF EXISTS `Location`")
      connection.execSQL("DROP TABLE IF EXISTS `Tag`")
      connection.execSQL("DROP TABLE IF EXISTS `FastGuideItem`")
      connection.execSQL("DROP TABLE IF EXISTS `Bookmarks`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    // Starts the invalidation tracker on this connection each time the database opens, so
    // observers of the five tables are notified of later writes.
    public override fun onOpen(connection: SQLiteConnection) {
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
    }

    // Removes any full-text-search sync triggers left behind after a migration; none of the tables
    // created here is a full-text-search table.
    public override fun onPostMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
    }

    // Checks the tables one at a time and returns on the first mismatch, so a bad RecentSearch
    // table hides any problem in later tables. Room treats a false result as a failed migration
    // and reports the message built here.
    public override fun onValidateSchema(connection: SQLiteConnection):
        RoomOpenDelegate.ValidationResult {
      // LinkedHashMap keeps the columns in insertion order, so the Expected text in a failure
      // message lists them in the order they were declared.
      val columnsRecentSearch: MutableMap<String, TableInfo.Column> = LinkedHashMap(0)
      // primaryKeyPosition 1 marks text as the first and only primary-key column; every non-key
      // column uses 0.
      columnsRecentSearch.put("text", Column(
         name = "text",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 1,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsRecentSearch.put("addedWhen", Column(
         name = "addedWhen",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      // Empty foreign-key and index sets mean the live table must also have neither for the
      // comparison to pass.
      val foreignKeysRecentSearch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val indicesRecentSearch: MutableSet<TableInfo.Index> = mutableSetOf()
      val infoRecentSearch: TableInfo = TableInfo(
         name = "RecentSearch",
         columns = columnsRecentSearch,
         foreignKeys = foreignKeysRecentSearch,
         indices = indicesRecentSearch
      )
      // Reads the real shape of RecentSearch from the open connection, including its columns, keys
      // and indices, for comparison with the expected description.
      val existingRecentSearch: TableInfo = TableInfo.read(connection, "RecentSearch")
      // Any difference in column name, type affinity, nullability or primary-key position makes
      // the two TableInfo values unequal.
      if (!infoRecentSearch.equals(existingRecentSearch)) {
        // trimMargin strips everything up to each leading bar, so the message reads
        // "RecentSearch(com.cylara.news.data.room.model.RecentSearch)." then " Expected:" then the
        // expected TableInfo, then a blank line, " Found:" and the live TableInfo.
        return RoomOpenDelegate.ValidationResult(false,
            """
            |RecentSearch(com.cylara.news.data.room.model.RecentSearch).
            | Expected:
            |""".trimMargin() + infoRecentSearch + """
            |
            | Found:
            |""".trimMargin() + existingRecentSearch)
      }
      // Location is described with all sixteen columns in the same order as its CREATE statement;
      // placeId is the single key column.
      val columnsLocation: MutableMap<String, TableInfo.Column> = LinkedHashMap(0)
      columnsLocation.put("placeId", Column(
         name = "placeId",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 1,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("position", Column(
         name = "position",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("latitude", Column(
         name = "latitude",
         type = "REAL",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("longitude", Column(
         name = "longitude",
         type = "REAL",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("name", Column(
         name = "name",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("postalCode", Column(
         name = "postalCode",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("countryCode", Column(
         name = "countryCode",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("state", Column(
         name = "state",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      // Each alert flag is expected as a non-null INTEGER, matching the CREATE statement, so a
      // table that stored these flags in another type would fail here.
      columnsLocation.put("isNWSAlertOn", Column(
         name = "isNWSAlertOn",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("isLightningAlertOn", Column(
         name = "isLightningAlertOn",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("isPrecipitationAlertOn", Column(
         name = "isPrecipitationAlertOn",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("isSelected", Column(
         name = "isSelected",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("isEnabled", Column(
         name = "isEnabled",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("canDelete", Column(
         name = "canDelete",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("locationType", Column(
         name = "locationType",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsLocation.put("addedWhen", Column(
         name = "addedWhen",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      val foreignKeysLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val indicesLocation: MutableSet<TableInfo.Index> = mutableSetOf()
      val infoLocation: TableInfo = TableInfo(
         name = "Location",
         columns = columnsLocation,
         foreignKeys = foreignKeysLocation,
         indices = indicesLocation
      )
      // A mismatch in Location stops validation here, so Tag, FastGuideItem and Bookmarks are not
      // checked.
      val existingLocation: TableInfo = TableInfo.read(connection, "Location")
      if (!infoLocation.equals(existingLocation)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |Location(com.cylara.news.model.room.Location).
            | Expected:
            |""".trimMargin() + infoLocation + """
            |
            | Found:
            |""".trimMargin() + existingLocation)
      }
      val columnsTag: MutableMap<String, TableInfo.Column> = LinkedHashMap(0)
      columnsTag.put("id", Column(
         name = "id",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 1,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      // notNull = false must match the nullable name column in the Tag DDL; setting it to true
      // here would make every existing Tag table fail validation.
      columnsTag.put("name", Column(
         name = "name",
         type = "TEXT",
         notNull = false,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsTag.put("enabled", Column(
         name = "enabled",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsTag.put("isUserPreferenceEnable", Column(
         name = "isUserPreferenceEnable",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      val foreignKeysTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val indicesTag: MutableSet<TableInfo.Index> = mutableSetOf()
      val infoTag: TableInfo = TableInfo(
         name = "Tag",
         columns = columnsTag,
         foreignKeys = foreignKeysTag,
         indices = indicesTag
      )
      val existingTag: TableInfo = TableInfo.read(connection, "Tag")
      if (!infoTag.equals(existingTag)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |Tag(com.cylara.news.data.room.model.Tag).
            | Expected:
            |""".trimMargin() + infoTag + """
            |
            | Found:
            |""".trimMargin() + existingTag)
      }
      // FastGuideItem has a TEXT primary key id, while Tag uses an INTEGER id; both must match
      // their DDL exactly.
      val columnsFastGuideItem: MutableMap<String, TableInfo.Column> = LinkedHashMap(0)
      columnsFastGuideItem.put("id", Column(
         name = "id",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 1,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsFastGuideItem.put("title", Column(
         name = "title",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsFastGuideItem.put("timeStart", Column(
         name = "timeStart",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsFastGuideItem.put("timeEndInMillis", Column(
         name = "timeEndInMillis",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsFastGuideItem.put("duration", Column(
         name = "duration",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsFastGuideItem.put("chapterSid", Column(
         name = "chapterSid",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      columnsFastGuideItem.put("chapterPosition", Column(
         name = "chapterPosition",
         type = "INTEGER",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      val foreignKeysFastGuideItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val indicesFastGuideItem: MutableSet<TableInfo.Index> = mutableSetOf()
      val infoFastGuideItem: TableInfo = TableInfo(
         name = "FastGuideItem",
         columns = columnsFastGuideItem,
         foreignKeys = foreignKeysFastGuideItem,
         indices = indicesFastGuideItem
      )
      val existingFastGuideItem: TableInfo = TableInfo.read(connection, "FastGuideItem")
      if (!infoFastGuideItem.equals(existingFastGuideItem)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |FastGuideItem(com.cylara.news.model.room.DefaultFastGuideItemModel).
            | Expected:
            |""".trimMargin() + infoFastGuideItem + """
            |
            | Found:
            |""".trimMargin() + existingFastGuideItem)
      }
      // Bookmarks is the last table checked, so a mismatch here is reported only when the other
      // four already match.
      val columnsBookmarks: MutableMap<String, TableInfo.Column> = LinkedHashMap(0)
      columnsBookmarks.put("noid", Column(
         name = "noid",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 1,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      // bookmark_json is expected as non-null TEXT, so rows always carry a bookmark body.
      columnsBookmarks.put("bookmark_json", Column(
         name = "bookmark_json",
         type = "TEXT",
         notNull = true,
         primaryKeyPosition = 0,
         defaultValue = null,
         createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      val foreignKeysBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val indicesBookmarks: MutableSet<TableInfo.Index> = mutableSetOf()
      val infoBookmarks: TableInfo = TableInfo(
         name = "Bookmarks",
         columns = columnsBookmarks,
         foreignKeys = foreignKeysBookmarks,
         indices = indicesBookmarks
      )
      val existingBookmarks: TableInfo = TableInfo.read(connection, "Bookmarks")
      if (!infoBookmarks.equals(existingBookmarks)) {
        return RoomOpenDelegate.ValidationResult(false,
            """
            |Bookmarks(com.cylara.news.data.room.model.BookmarkEntity).
            | Expected:
            |""".trimMargin() + infoBookmarks + """
            |
            | Found:
            |""".trimMargin() + existingBookmarks)
      }
      // Reached only when all five tables match; the null message means there is nothing to
      // report.
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  /**
   * Empties every entity table in one call; room_master_table is left alone, so the stored identity
   * hash survives.
   */
  public override fun clearAllTables() {
    super.performClear(false, "RecentSearch", "Location", "Tag", "FastGuideItem", "Bookmarks")
  }

  /**
   * Both maps are empty because no table has a full-text-search shadow table and no view depends
   * on these tables; the five listed names are the only tables observers can watch.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "RecentSearch", "Location", "Tag",
        "FastGuideItem", "Bookmarks")
  }

  /**
   * Returns an empty list, so moving between schema versions relies entirely on migrations
   * supplied elsewhere, or on destructive recreation if that is configured.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    return migrations
  }

  /**
   * No auto-migration spec classes are required, so the map passed to createAutoMigrations is
   * never read.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return autoMigrationSpecs
  }

  /**
   * Maps each DAO to the type-converter classes it needs; every list is empty, so none of the five
   * DAOs depends on a converter.
   */
  public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val daoDependencies: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    daoDependencies.put(RecentSearchDao::class, listOf())
    daoDependencies.put(LocationDao::class, listOf())
    daoDependencies.put(TagDao::class, listOf())
    daoDependencies.put(FastGuideItemDao::class, listOf())
    daoDependencies.put(BookmarkDao::class, listOf())
    return daoDependencies
  }

  /**
   * Each accessor reads the matching lazy field, so the first call builds the DAO and every later
   * call returns that same object.
   */
  public override fun recentSearchDao(): RecentSearchDao = _recentSearchDao.value

  public override fun locationDao(): LocationDao = _locationDao.value

  public override fun tagDao(): TagDao = _tagDao.value

  public override fun fastGuideItemDao(): FastGuideItemDao = _fastGuideItemDao.value

  public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value
}
