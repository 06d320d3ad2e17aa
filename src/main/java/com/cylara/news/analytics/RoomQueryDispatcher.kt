/*
 * Routes one untyped argument to one of many fixed actions, chosen by the integer given at
 * construction, and returns whatever that action yields. Most branches treat the argument as a
 * SQLiteConnection. Each of those prepares one literal SQL statement, steps it, maps rows into
 * Location, BookmarkEntity, RecentSearch or Tag objects or into a count, and closes the statement
 * in a finally block. The other branches cast the argument to an analytics object, a Boolean, a
 * Context, a PlayerView or a WeatherNavRoute. The only state is the immutable caseId, so calls are
 * independent and can be repeated. The caller must pass the type its case expects and cast the
 * Any? result back to the shape that case produces.
 */
package com.cylara.news.analytics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.cylara.news.data.room.model.BookmarkEntity
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.data.room.model.Tag
import com.cylara.news.model.room.Location
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is selected by [caseId]: Room queries run on the
 * given `SQLiteConnection` (locations, bookmarks, fast guide, recent searches and tags) plus a
 * few small analytics, logging and view callbacks.
 */
class RoomQueryDispatcher(@JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Returns the value of the matching when branch. That is Unit for side-effect cases, an Int
     * for counts, a MutableList for multi-row reads, a nullable entity for single-row reads, and a
     * View for the layout cases. Every branch starts with an unchecked cast of p1. A null or
     * wrongly typed argument therefore throws before any work is done, and before any database
     * statement has been prepared.
     */
    override fun invoke(p1: Any?): Any? {
        // caseId is matched exactly, and the value of the chosen branch becomes the return value.
        // Any value without its own branch, including negatives and anything above 28, falls into
        // the else branch at the end.
        return when (caseId) {
            0 -> {
                // Cast and call only. Anything trackSessionPause returns is discarded, and the
                // branch yields Unit instead.
                val analyticsKit = p1 as com.cylara.news.analytics.AnalyticsKit
                analyticsKit.trackSessionPause()
                Unit
            }
            1 -> {
                // The cast unboxes p1, so it must be a non-null Boolean; a null argument throws
                // here.
                val isFullScreen = p1 as Boolean
                // Boolean.toString gives "true" or "false", which fills the single %s placeholder.
                // Timber only emits the line through whatever trees are planted at the time of the
                // call.
                Timber.Forest.d("Web Chrome Listener - isFullScreen - %s", isFullScreen.toString())
                Unit
            }
            2 -> {
                // Cases 2 to 25 all use the argument as an open connection. The statement is
                // prepared before the try, so a prepare failure leaves nothing to close, while any
                // failure after it still reaches close.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT MAX(position) FROM Location"
                val stmt = connection.prepare(sql)
                try {
                    // The try block's last expression is the branch result, and finally closes the
                    // statement after that value is computed. The Long is narrowed with toInt, so
                    // a position above Int.MAX_VALUE wraps: 2147483648 becomes -2147483648.
                    if (stmt.step()) (stmt.getLong(0)).toInt() else 0
                } finally {
                    stmt.close()
                }
            }
            3 -> {
                // Returns every saved location in ascending position order as a MutableList, which
                // is empty when nothing matches. Case 13 runs the same SQL and mapping.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location WHERE locationType ='saved' ORDER BY position ASC"
                val stmt = connection.prepare(sql)
                try {
                    // Column indexes are looked up by name once, before the row loop, so the
                    // mapping does not depend on the column order that SELECT * produces. A
                    // missing column makes getColumnIndexOrThrow throw, and the finally block
                    // still closes the statement.
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    // Rows are appended in the order the statement steps through them, which here
                    // is the ORDER BY position order.
                    val _result = mutableListOf<Location>()
                    // step returns true while a row is available and false once the result is
                    // exhausted. Zero matching rows therefore leave the list empty rather than
                    // producing null.
                    while (stmt.step()) {
                        val _item: Location
                        val _tmpPlaceId: String
                        // Text columns are read straight into non-null Strings with no isNull
                        // check, unlike the nullable tag name in cases 22 to 25.
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        // position is stored as a 64-bit integer and narrowed to Int for Location,
                        // with the same wrap-around as the MAX query in case 2.
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        // Boolean columns are stored as integers. Zero maps to false and any other
                        // value maps to true, so a stored 2 or -1 also reads as true; the same
                        // rule applies to the five flags that follow.
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        // addedWhen stays a Long with no conversion; it is the column case 11
                        // sorts on for its newest-first list.
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        // Arguments go to the Location constructor by position, so their order
                        // must follow the constructor's parameter order. Swapping two values of
                        // the same type, such as latitude and longitude, or name and state, would
                        // still compile and silently mix the fields up.
                        _item =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                        _result.add(_item)
                    }
                    // The list is the try expression's value. The finally block closes the
                    // statement before the list reaches the caller, and the list holds
                    // already-built objects that no longer depend on the statement.
                    _result
                } finally {
                    stmt.close()
                }
            }
            4 -> {
                // Removes every Location row whose type is recent. Saved rows and rows of any
                // other type are left untouched.
                val connection = p1 as SQLiteConnection
                val sql =
                    "DELETE FROM Location WHERE locationType = 'recent'"
                val stmt = connection.prepare(sql)
                try {
                    // For a DELETE, one step runs the statement to completion. Its Boolean result
                    // is ignored and the branch returns Unit, so the caller learns nothing about
                    // how many rows were removed.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            5 -> {
                // Clears the selected flag on all rows. Because of the WHERE clause, only rows
                // that currently hold 1 are written; rows already at 0 are not touched, and
                // running it twice has the same outcome as running it once.
                val connection = p1 as SQLiteConnection
                val sql =
                    "UPDATE Location SET isSelected = 0 WHERE isSelected =1"
                val stmt = connection.prepare(sql)
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            6 -> {
                // Uses the same column mapping as case 3 but with no type filter. Recent, saved
                // and any other rows are returned together, sorted only by position.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location ORDER BY position ASC"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    val _result = mutableListOf<Location>()
                    // Every row yields one Location, so without writes in between the list size
                    // equals the number that case 12 reports.
                    while (stmt.step()) {
                        val _item: Location
                        val _tmpPlaceId: String
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        _item =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            7 -> {
                // Looks up the row whose placeId equals the literal in the query and returns it,
                // or null if there is none.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location WHERE placeId ='TwcLocation 1'"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    // Declared without a value so that each path of the following if assigns it
                    // exactly once, which Kotlin checks for a val.
                    val _result: Location?
                    if (stmt.step()) {
                        val _tmpPlaceId: String
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        _result =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                    } else {
                        // No matching row gives null rather than an exception, so callers must
                        // handle the absent case.
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            8 -> {
                // Returns one currently selected location, or null. Every matching row has the
                // same isSelected value, so the ORDER BY does not decide which of several selected
                // rows comes first.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location WHERE isSelected ='1' ORDER BY isSelected ASC"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    val _result: Location?
                    if (stmt.step()) {
                        val _tmpPlaceId: String
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        _result =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            9 -> {
                // Returns at most one Location that matches the condition below, or null when none
                // does.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location WHERE ((placeId ='TwcLocation 1' AND isEnabled =1) OR (placeId ='TwcLocation 2') AND latitude !=0.0 AND longitude !=0.0)"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    val _result: Location?
                    if (stmt.step()) {
                        val _tmpPlaceId: String
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        _result =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            10 -> {
                // Counts saved locations. COUNT(*) always yields one row, so an empty table gives
                // 0 from the count itself, and the else branch only guards against a step that
                // returns no row.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT COUNT(*) FROM Location WHERE locationType = 'saved'"
                val stmt = connection.prepare(sql)
                try {
                    if (stmt.step()) (stmt.getLong(0)).toInt() else 0
                } finally {
                    stmt.close()
                }
            }
            11 -> {
                // Returns recent locations newest first by addedWhen. Ties keep whatever order the
                // statement produces, and position plays no part.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location WHERE locationType ='recent' ORDER BY addedWhen DESC"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    // An empty list, not null, comes back when there are no recent rows. For
                    // example, rows with addedWhen 300, 100 and 200 come out in the order 300,
                    // 200, 100.
                    val _result = mutableListOf<Location>()
                    while (stmt.step()) {
                        val _item: Location
                        val _tmpPlaceId: String
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        _item =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            12 -> {
                // Counts every Location row regardless of type; the Long count is narrowed to Int
                // as in the other count cases.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT COUNT(*) FROM Location"
                val stmt = connection.prepare(sql)
                try {
                    if (stmt.step()) (stmt.getLong(0)).toInt() else 0
                } finally {
                    stmt.close()
                }
            }
            13 -> {
                // Identical SQL and mapping to case 3, so for the same table contents both cases
                // return lists of equal elements in the same order.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location WHERE locationType ='saved' ORDER BY position ASC"
                // The statement is prepared anew on each call. No prepared statement is kept
                // across invocations, which fits the object holding no state besides caseId.
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    val _result = mutableListOf<Location>()
                    while (stmt.step()) {
                        val _item: Location
                        val _tmpPlaceId: String
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        _item =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            14 -> {
                // Disables the row with the literal placeId by writing '0' to isEnabled.
                // Afterwards that row no longer satisfies the first branch of case 9, which
                // requires isEnabled = 1.
                val connection = p1 as SQLiteConnection
                val sql =
                    "UPDATE Location set isEnabled ='0' WHERE placeId='TwcLocation 1'"
                val stmt = connection.prepare(sql)
                try {
                    // The step result is ignored. If no row has that placeId, the update changes
                    // nothing and the branch still returns Unit.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            15 -> {
                // Returns the first row with isSelected '1', or null. It is like case 8 but has no
                // ORDER BY clause.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Location WHERE isSelected ='1'"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfPlaceId =
                        getColumnIndexOrThrow(stmt, "placeId")
                    val _cursorIndexOfPosition =
                        getColumnIndexOrThrow(stmt, "position")
                    val _cursorIndexOfLatitude =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfName =
                        getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPostalCode =
                        getColumnIndexOrThrow(stmt, "postalCode")
                    val _cursorIndexOfCountryCode =
                        getColumnIndexOrThrow(stmt, "countryCode")
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(stmt, "state")
                    val _cursorIndexOfIsNWSAlertOn =
                        getColumnIndexOrThrow(stmt, "isNWSAlertOn")
                    val _cursorIndexOfIsLightningAlertOn =
                        getColumnIndexOrThrow(stmt, "isLightningAlertOn")
                    val _cursorIndexOfIsPrecipitationAlertOn =
                        getColumnIndexOrThrow(stmt, "isPrecipitationAlertOn")
                    val _cursorIndexOfIsSelected =
                        getColumnIndexOrThrow(stmt, "isSelected")
                    val _cursorIndexOfIsEnabled =
                        getColumnIndexOrThrow(stmt, "isEnabled")
                    val _cursorIndexOfCanDelete =
                        getColumnIndexOrThrow(stmt, "canDelete")
                    val _cursorIndexOfLocationType =
                        getColumnIndexOrThrow(stmt, "locationType")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    val _result: Location?
                    if (stmt.step()) {
                        val _tmpPlaceId: String
                        _tmpPlaceId = stmt.getText(_cursorIndexOfPlaceId)
                        val _tmpPosition: Int
                        _tmpPosition = (stmt.getLong(_cursorIndexOfPosition)).toInt()
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPostalCode: String
                        _tmpPostalCode = stmt.getText(_cursorIndexOfPostalCode)
                        val _tmpCountryCode: String
                        _tmpCountryCode = stmt.getText(_cursorIndexOfCountryCode)
                        val _tmpState: String
                        _tmpState = stmt.getText(_cursorIndexOfState)
                        val _tmpIsNWSAlertOn: Boolean
                        val _tmp: Int
                        _tmp = (stmt.getLong(_cursorIndexOfIsNWSAlertOn)).toInt()
                        _tmpIsNWSAlertOn = _tmp != 0
                        val _tmpIsLightningAlertOn: Boolean
                        val _tmp_1: Int
                        _tmp_1 = (stmt.getLong(_cursorIndexOfIsLightningAlertOn)).toInt()
                        _tmpIsLightningAlertOn = _tmp_1 != 0
                        val _tmpIsPrecipitationAlertOn: Boolean
                        val _tmp_2: Int
                        _tmp_2 = (stmt.getLong(_cursorIndexOfIsPrecipitationAlertOn)).toInt()
                        _tmpIsPrecipitationAlertOn = _tmp_2 != 0
                        val _tmpIsSelected: Boolean
                        val _tmp_3: Int
                        _tmp_3 = (stmt.getLong(_cursorIndexOfIsSelected)).toInt()
                        _tmpIsSelected = _tmp_3 != 0
                        val _tmpIsEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = (stmt.getLong(_cursorIndexOfIsEnabled)).toInt()
                        _tmpIsEnabled = _tmp_4 != 0
                        val _tmpCanDelete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = (stmt.getLong(_cursorIndexOfCanDelete)).toInt()
                        _tmpCanDelete = _tmp_5 != 0
                        val _tmpLocationType: String
                        _tmpLocationType = stmt.getText(_cursorIndexOfLocationType)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        _result =
                            Location(_tmpPlaceId,_tmpPosition,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPostalCode,_tmpCountryCode,_tmpState,_tmpIsNWSAlertOn,_tmpIsLightningAlertOn,_tmpIsPrecipitationAlertOn,_tmpIsSelected,_tmpIsEnabled,_tmpCanDelete,_tmpLocationType,_tmpAddedWhen)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            16 -> {
                // Empties the Bookmarks table with one unfiltered statement. The branch returns
                // Unit whether or not any rows existed.
                val connection = p1 as SQLiteConnection
                val sql =
                    "DELETE FROM Bookmarks"
                val stmt = connection.prepare(sql)
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            17 -> {
                // Returns every bookmark as a MutableList in whatever order the statement yields,
                // since the query has no ORDER BY.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM Bookmarks"
                val stmt = connection.prepare(sql)
                try {
                    // The id value is read from the column named noid, so the column name and the
                    // entity's id differ. A rename on either side must keep this lookup in step.
                    val _cursorIndexOfId =
                        getColumnIndexOrThrow(stmt, "noid")
                    val _cursorIndexOfBookmarkJson =
                        getColumnIndexOrThrow(stmt, "bookmark_json")
                    val _result = mutableListOf<BookmarkEntity>()
                    while (stmt.step()) {
                        val _item: BookmarkEntity
                        val _tmpId: String
                        // Both columns go into non-null Strings with no isNull check.
                        _tmpId = stmt.getText(_cursorIndexOfId)
                        val _tmpBookmarkJson: String
                        _tmpBookmarkJson = stmt.getText(_cursorIndexOfBookmarkJson)
                        // BookmarkEntity is built by position from the id text and the raw
                        // bookmark_json text. The JSON is passed on as a string and is not parsed
                        // here.
                        _item = BookmarkEntity(_tmpId,_tmpBookmarkJson)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            18 -> {
                // Empties FastGuideItem with no WHERE clause. Nothing is read back, and Unit is
                // returned.
                val connection = p1 as SQLiteConnection
                val sql =
                    "DELETE From FastGuideItem"
                val stmt = connection.prepare(sql)
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            19 -> {
                // Lists all recent searches newest first by addedWhen, in a MutableList that is
                // empty when the table is.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT * FROM RecentSearch ORDER BY addedWhen DESC"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfText =
                        getColumnIndexOrThrow(stmt, "text")
                    val _cursorIndexOfAddedWhen =
                        getColumnIndexOrThrow(stmt, "addedWhen")
                    val _result = mutableListOf<RecentSearch>()
                    while (stmt.step()) {
                        val _item: RecentSearch
                        val _tmpText: String
                        _tmpText = stmt.getText(_cursorIndexOfText)
                        val _tmpAddedWhen: Long
                        _tmpAddedWhen = stmt.getLong(_cursorIndexOfAddedWhen)
                        // Each row becomes a RecentSearch built from its text and addedWhen, in
                        // that order.
                        _item = RecentSearch(_tmpText,_tmpAddedWhen)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            20 -> {
                // Trims RecentSearch to the newest entries. The subquery picks the texts of the
                // top _limit rows by addedWhen, and every row whose text is not among them is
                // deleted.
                val connection = p1 as SQLiteConnection
                val sql =
                    "DELETE FROM RecentSearch where text NOT IN (SELECT text from RecentSearch ORDER BY addedWhen DESC LIMIT ?)"
                val stmt = connection.prepare(sql)
                // Bound through the ? placeholder at index 1 rather than written into the SQL
                // string. It must be bound before step, and the order of calls inside the try
                // ensures that.
                val _limit = 2L
                try {
                    stmt.bindLong(1, _limit)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            21 -> {
                // Counts recent searches; an empty table still yields one row, holding 0. After
                // case 20 the count can exceed 2. Traced: A at 30, B at 20 and A at 5 keep all
                // three rows, because A is among the top two texts.
                val connection = p1 as SQLiteConnection
                val sql =
                    "SELECT COUNT(*) FROM RecentSearch"
                val stmt = connection.prepare(sql)
                try {
                    if (stmt.step()) (stmt.getLong(0)).toInt() else 0
                } finally {
                    stmt.close()
                }
            }
            22 -> {
                val connection = p1 as SQLiteConnection
                // Finds at most one tag by exact name. LIMIT 1 makes the database stop after the
                // first match.
                val sql = "SELECT * FROM tag WHERE name = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    // SQLite parameter indexes start at 1, so this targets the single ? in the
                    // query.
                    var _argIndex = 1
                    // The literal "weather" is the only name this case can look up. It is bound
                    // before the column lookups and before step, which is the order the statement
                    // needs.
                    stmt.bindText(_argIndex, "weather")
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfEnabled = getColumnIndexOrThrow(stmt, "enabled")
                    val _cursorIndexOfIsUserPreferenceEnable =
                        getColumnIndexOrThrow(stmt, "isUserPreferenceEnable")
                    // Null when no tag has that name.
                    val _result: Tag?
                    if (stmt.step()) {
                        // Tag is built with a no-argument constructor and its properties are
                        // assigned afterwards. Location, by contrast, takes all its values through
                        // its constructor.
                        _result = Tag().also { item ->
                            item.id = (stmt.getLong(_cursorIndexOfId)).toInt()
                            // name is the only column checked for NULL, so a NULL name becomes a
                            // null property instead of being read as text.
                            item.name = if (stmt.isNull(_cursorIndexOfName)) null else stmt.getText(_cursorIndexOfName)
                            // enabled and isUserPreferenceEnable follow the same rule as the
                            // Location flags: zero is false and anything else is true.
                            item.enabled = (stmt.getLong(_cursorIndexOfEnabled)).toInt() != 0
                            item.isUserPreferenceEnable = (stmt.getLong(_cursorIndexOfIsUserPreferenceEnable)).toInt() != 0
                        }
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            23 -> {
                val connection = p1 as SQLiteConnection
                // Returns only tags whose enabled column equals 1, in ascending id order.
                val sql = "SELECT * FROM tag WHERE enabled = 1 ORDER BY id ASC"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfEnabled = getColumnIndexOrThrow(stmt, "enabled")
                    val _cursorIndexOfIsUserPreferenceEnable =
                        getColumnIndexOrThrow(stmt, "isUserPreferenceEnable")
                    // An empty list, not null, is returned when no tag matches.
                    val _result = mutableListOf<Tag>()
                    while (stmt.step()) {
                        _result.add(Tag().also { item ->
                            item.id = (stmt.getLong(_cursorIndexOfId)).toInt()
                            item.name = if (stmt.isNull(_cursorIndexOfName)) null else stmt.getText(_cursorIndexOfName)
                            item.enabled = (stmt.getLong(_cursorIndexOfEnabled)).toInt() != 0
                            item.isUserPreferenceEnable = (stmt.getLong(_cursorIndexOfIsUserPreferenceEnable)).toInt() != 0
                        })
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            24 -> {
                val connection = p1 as SQLiteConnection
                // Returns all tags in ascending id order regardless of their enabled state. Case
                // 25 runs the identical SQL and mapping.
                val sql = "SELECT * FROM tag ORDER BY id ASC"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfEnabled = getColumnIndexOrThrow(stmt, "enabled")
                    val _cursorIndexOfIsUserPreferenceEnable =
                        getColumnIndexOrThrow(stmt, "isUserPreferenceEnable")
                    val _result = mutableListOf<Tag>()
                    while (stmt.step()) {
                        _result.add(Tag().also { item ->
                            item.id = (stmt.getLong(_cursorIndexOfId)).toInt()
                            item.name = if (stmt.isNull(_cursorIndexOfName)) null else stmt.getText(_cursorIndexOfName)
                            item.enabled = (stmt.getLong(_cursorIndexOfEnabled)).toInt() != 0
                            item.isUserPreferenceEnable = (stmt.getLong(_cursorIndexOfIsUserPreferenceEnable)).toInt() != 0
                        })
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            25 -> {
                val connection = p1 as SQLiteConnection
                // Same query and mapping as case 24, so both yield equal lists for the same table
                // contents.
                val sql = "SELECT * FROM tag ORDER BY id ASC"
                val stmt = connection.prepare(sql)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfEnabled = getColumnIndexOrThrow(stmt, "enabled")
                    val _cursorIndexOfIsUserPreferenceEnable =
                        getColumnIndexOrThrow(stmt, "isUserPreferenceEnable")
                    val _result = mutableListOf<Tag>()
                    while (stmt.step()) {
                        _result.add(Tag().also { item ->
                            item.id = (stmt.getLong(_cursorIndexOfId)).toInt()
                            item.name = if (stmt.isNull(_cursorIndexOfName)) null else stmt.getText(_cursorIndexOfName)
                            item.enabled = (stmt.getLong(_cursorIndexOfEnabled)).toInt() != 0
                            item.isUserPreferenceEnable = (stmt.getLong(_cursorIndexOfIsUserPreferenceEnable)).toInt() != 0
                        })
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            26 -> {
                // Builds a fresh view from R.layout.shimmer_fast_guide on each call; nothing is
                // cached between calls.
                val context = p1 as Context
                val inflater = LayoutInflater.from(context)
                // With a null root and attachToRoot false, the inflated view is returned detached.
                // The layout_ attributes on its root element are not turned into LayoutParams, so
                // whoever adds it to a parent supplies those.
                val view = inflater.inflate(R.layout.shimmer_fast_guide, null, false)
                view
            }
            27 -> {
                // Detaches whatever player the view holds by setting it to null. Nothing here
                // stops or releases that player.
                val playerView = p1 as androidx.media3.ui.PlayerView
                playerView.player = null
                Unit
            }
            28 -> {
                val context = p1 as Context
                // A new empty FrameLayout is created on each call, and the given Context supplies
                // its theme and resources.
                val frameLayout = FrameLayout(context)
                // generateViewId returns an id that does not clash with the ids generated in R.
                // The container can therefore be found by id, for example as a target for adding
                // child views or fragments.
                frameLayout.id = View.generateViewId()
                frameLayout
            }
            else -> {
                // Reached for every caseId without its own branch. The cast still runs, so an
                // argument of any other type throws; otherwise the branch returns Unit.
                val navRoute = p1 as WeatherNavRoute
                Unit
            }
        }
    }
}
