/*
 * Runs the update that resets the TwcLocation 1 row when invoked with a connection. It binds zero
 * coordinates, the two flags as 1 or 0, and empty name and state. The prepared statement is closed
 * in finally even when step throws.
 */
package com.cylara.news.dao

import androidx.sqlite.SQLiteConnection

private val sqlQueryString =
    "UPDATE Location set latitude =?, longitude=?, isEnabled=?, isSelected=?, name=?, state=? WHERE placeId='TwcLocation 1'"

class ResetLocationFlagsStatement(val enabled: Boolean, val selected: Boolean) : (SQLiteConnection) -> Unit {
    override operator fun invoke(connection: SQLiteConnection) {
        // SQLite stores booleans here as integers: true binds 1, false binds 0.
        val _tmpIsEnabled = if (enabled) 1 else 0
        val _tmpIsSelected = if (selected) 1 else 0

        val statement = connection.prepare(sqlQueryString)
        try {
            statement.bindDouble(1, value = 0.0)
            statement.bindDouble(2, value = 0.0)
            statement.bindLong(3, _tmpIsEnabled.toLong())
            statement.bindLong(4, _tmpIsSelected.toLong())
            statement.bindText(5, value = "")
            statement.bindText(6, value = "")
            statement.step()
        } finally {
            statement.close()
        }
    }
}
