/*
 * Builds and holds the single Room database for the Location, Tag, RecentSearch, FastGuideItem and
 * Bookmark entities at schema version 7, and registers the migrations that bring older files up to
 * date. initialize must run first: it stores the context that the version-3 migration needs for
 * shared preferences, and it builds the instance that getInstance returns. Versions 1 and 2 each
 * reach 3 in one step, and versions 3 through 7 advance one step at a time through the separate
 * migration classes. During the move to 3, migrateToVersion3 reads three alert flags into
 * companion fields before copying legacy rows. toLocationValues then combines those flags with
 * each row's own alert column.
 */
package com.cylara.news.data.room

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.dao.BookmarkDao
import com.cylara.news.data.room.dao.FastGuideItemDao
import com.cylara.news.data.room.dao.RecentSearchDao
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.BookmarkEntity as BookmarkDO
import com.cylara.news.data.room.model.RecentSearch as RecentSearchDO
import com.cylara.news.data.room.model.Tag as TagDO
import com.cylara.news.model.room.DefaultFastGuideItemModel as FastGuideItemDO
import com.cylara.news.model.room.Location as LocationDO
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

@Database(
    entities = [LocationDO::class,
               TagDO::class,
               RecentSearchDO::class,
               FastGuideItemDO::class,
               BookmarkDO::class],
    version = 7,
    exportSchema = true)
abstract class NbcRoomDatabase : RoomDatabase() {
    companion object {
        /**
         * Drops five old tables through executeSafely, so a missing table is only logged. It then
         * builds the version-3 tables. An SQLException from migrateToVersion3 is logged and not
         * rethrown.
         */
        private val migration1To3 = object : Migration(1, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.executeSafely("DROP TABLE currentObservation")
                    db.executeSafely("DROP TABLE day")
                    db.executeSafely("DROP TABLE hour")
                    db.executeSafely("DROP TABLE station")
                    db.executeSafely("DROP TABLE stationCurrentObservation")
                    migrateToVersion3(db)
                } catch (exception: SQLException) {
                    Timber.e(exception, "Error migrating v1 to v3")
                }
            }
        }

        /**
         * Version 2 has nothing to drop, so only the shared version-3 step runs, with the same
         * log-and-continue handling.
         */
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    migrateToVersion3(db)
                } catch (exception: SQLException) {
                    Timber.e(exception, "Error migrating v2 to v3")
                }
            }
        }

        /**
         * Set on every initialize call. migrateToVersion3 dereferences it with !!, so an upgrade
         * to version 3 depends on initialize having stored a context.
         */
        private var appContext: Context? = null

        private var instance: NbcRoomDatabase? = null

        /**
         * These flags carry the old global alert preferences from migrateToVersion3, which reads
         * them, to toLocationValues, which uses them for each row. A missing preference reads as
         * false.
         */
        private var nwsAlertOn: Boolean = false

        private var lightningAlertOn: Boolean = false

        private var precipitationAlertOn: Boolean = false

        /**
         * Each migration is built on first use and receives its own start and end versions, which
         * must match the step it performs.
         */
        private val migration3To4 by lazy { Migration3To4(3, 4) }

        private val migration4To5 by lazy { Migration4To5(4, 5) }

        private val migration5To6 by lazy { Migration5To6(5, 6) }

        private val migration6To7 by lazy { Migration6To7(6, 7) }

        /**
         * Creates the Location and RecentSearch tables, carries the old alert preferences over
         * and copies up to ten legacy TwcLocation rows into Location.
         */
        private fun migrateToVersion3(db: SupportSQLiteDatabase) {
            // Location is keyed by placeId, so the CONFLICT_REPLACE inserts below overwrite a
            // duplicate id instead of failing. RecentSearch is keyed by its text.
            db.execSQL("CREATE TABLE IF NOT EXISTS Location(placeId TEXT NOT NULL,position INTEGER NOT NULL,latitude REAL NOT NULL,longitude REAL NOT NULL,name TEXT NOT NULL,postalCode TEXT NOT NULL,countryCode TEXT NOT NULL,state TEXT NOT NULL,isNWSAlertOn INTEGER NOT NULL,isLightningAlertOn INTEGER NOT NULL,isPrecipitationAlertOn INTEGER NOT NULL,isSelected INTEGER NOT NULL,isEnabled INTEGER NOT NULL,canDelete INTEGER NOT NULL,PRIMARY KEY(placeId))")
            db.execSQL("CREATE TABLE IF NOT EXISTS RecentSearch(addedWhen INTEGER NOT NULL,text TEXT NOT NULL,PRIMARY KEY(text))")
            // The preferences file has the same name as the database_name string. The three flags
            // are read first and then removed, so a later run would read false for all of them.
            val sharedPreferences = appContext!!.getSharedPreferences(
                appContext!!.getString(R.string.database_name), Context.MODE_PRIVATE)
            nwsAlertOn = sharedPreferences.getBoolean(
                "com.cylara.news.utils.AlertUtilsALERT_NWS", false)
            lightningAlertOn = sharedPreferences.getBoolean(
                "com.cylara.news.utils.AlertUtilsALERT_LIGHTNING", false)
            precipitationAlertOn = sharedPreferences.getBoolean(
                "com.cylara.news.utils.AlertUtilsALERT_PRECIPITATION", false)
            sharedPreferences.edit().apply {
                remove("com.cylara.news.utils.AlertUtilsALERT_NWS")
                remove("com.cylara.news.utils.AlertUtilsALERT_LIGHTNING")
                remove("com.cylara.news.utils.AlertUtilsALERT_PRECIPITATION")
                apply()
            }
            // i is both the new position value and the row counter. Rows come oldest first by
            // addedWhen and get positions 0, 1, 2 and so on. The loop stops after the row with
            // position 9, the tenth row, is inserted.
            var i = 0
            db.query("SELECT * FROM TwcLocation ORDER BY addedWhen ASC").use {
                if (it.moveToFirst()) {
                    do {
                        db.insert("Location", SQLiteDatabase.CONFLICT_REPLACE, it.toLocationValues(i++))
                    } while (it.moveToNext() && i < 10)
                }
            }
            // The legacy table is dropped only after its rows have been copied.
            db.executeSafely("DROP TABLE IF EXISTS TwcLocation")
            // Suppose no copied row kept isSelected, for example because the selected row had a
            // coordinate of 0.0. Then the row with placeId 'TwcLocation 2' becomes selected. If
            // that id is absent, nothing changes.
            val selectedCursor = db.query("SELECT * FROM Location WHERE isSelected=1")
            if (selectedCursor.count == 0) {
                db.execSQL("UPDATE Location SET isSelected='1' WHERE placeId='TwcLocation 2'")
            }
        }

        /**
         * Maps one TwcLocation cursor row to Location column values; the caller supplies the
         * position.
         */
        private fun Cursor.toLocationValues(i: Int): ContentValues {
            val values = ContentValues()
            val alertOn = this.getInt(this.getColumnIndex("isAlertOn")) == 1
            val placeId = this.getString(this.getColumnIndex("id"))!!
            val locationName = this.getString(this.getColumnIndex("locationName")) ?: ""
            val lat = this.getDouble(this.getColumnIndex("latitude"))
            val lng = this.getDouble(this.getColumnIndex("longitude"))
            val stateAbbr = this.getString(this.getColumnIndex("stateAbbr")) ?: ""
            val countryName = this.getString(this.getColumnIndex("countryName")) ?: ""
            val zipcode = this.getString(this.getColumnIndex("preferredZipCode")) ?: ""
            val isSelectedLoc = this.getInt(this.getColumnIndex("isSelectedLocation")) == 1
            // A global flag counts only when the row's isAlertOn is 1. Lightning and precipitation
            // also require placeId 'TwcLocation 1'. So a row with id 'TwcLocation 3' gets false
            // for both, even with both flags on.
            val nwsAlert = nwsAlertOn && alertOn
            val lightningAlert = (placeId == "TwcLocation 1") && lightningAlertOn && alertOn
            val precipitationAlert = (placeId == "TwcLocation 1") && precipitationAlertOn && alertOn
            // Only the ids 'TwcLocation 1' and 'TwcLocation 2' are stored as not deletable.
            val canDelete = !(placeId == "TwcLocation 2" || placeId == "TwcLocation 1")
            // Either coordinate being exactly 0.0 disables the row. For example, latitude 40.7
            // with longitude 0.0 gives isEnabled false, which then forces isSelected false.
            val isEnabled = (lat != 0.0 && lng != 0.0)
            values.put("name", locationName)
            values.put("placeId", placeId)
            values.put("latitude", lat)
            values.put("longitude", lng)
            values.put("postalCode", zipcode)
            // English and Spanish spellings map to two-letter codes; any other country name falls
            // to the else branch.
            values.put("countryCode", when (countryName) {
                "United States", "Estados Unidos", "United States of America" -> "US"
                "Canada", "Canad\u00e1" -> "CA"
                "Puerto Rico" -> "PR"
                else -> ""
            })
            values.put("state", stateAbbr)
            values.put("isNWSAlertOn", nwsAlert)
            values.put("isLightningAlertOn", lightningAlert)
            values.put("isPrecipitationAlertOn", precipitationAlert)
            values.put("position", i)
            values.put("isSelected", isSelectedLoc && isEnabled)
            values.put("isEnabled", isEnabled)
            values.put("canDelete", canDelete)
            return values
        }

        /**
         * Returns the instance already built, or builds one with every migration and caches it;
         * the context is stored in both cases. The file name is the database_name string plus
         * ".SQL".
         */
        fun initialize(context: Context): NbcRoomDatabase {
            appContext = context
            return instance ?: let {
                Room.databaseBuilder(
                    context,
                    NbcRoomDatabase::class.java,
                    "${context.getString(R.string.database_name)}.SQL"
                ).addMigrations(
                    migration1To3,
                    migration2To3,
                    migration3To4,
                    migration4To5,
                    migration5To6,
                    migration6To7)
                    .build()
                    .also { instance = it }
            }
        }

        /**
         * Throws until initialize has built the instance.
         */
        fun getInstance(): NbcRoomDatabase = instance ?: throw RuntimeException(
            "NbcRoomDatabase must be initialized with context prior to use")
    }

    abstract fun locationDao(): LocationDao

    abstract fun tagDao(): TagDao

    abstract fun recentSearchDao(): RecentSearchDao

    abstract fun fastGuideItemDao(): FastGuideItemDao

    abstract fun bookmarkDao() : BookmarkDao
}
