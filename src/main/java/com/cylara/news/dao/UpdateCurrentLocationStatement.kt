/*
 * When invoked with a connection, writes new coordinates, state, name and postal code into the
 * TwcLocation 1 row. It also always enables the row and sets its selection flag as given.
 * Parameters bind in the column order of the SQL, and the statement closes in finally.
 */
package com.cylara.news.dao

import androidx.sqlite.SQLiteConnection

class UpdateCurrentLocationStatement(
    val latitude: Double,
    val longitude: Double,
    val state: String,
    val name: String,
    val postalCode: String,
    val isSelected: Boolean
) : (SQLiteConnection) -> Unit {
    override operator fun invoke(connection: SQLiteConnection) {
        // The selection flag is bound as 1 or 0.
        val _tmpIsSelected = if (isSelected) 1 else 0
        val _stmt = connection.prepare(
            "UPDATE Location set latitude =?, longitude=?, state=?, name=?, postalCode=?, isEnabled=?, isSelected=? WHERE placeId='TwcLocation 1'",
        )
        try {
            _stmt.bindDouble(1, latitude)
            _stmt.bindDouble(2, longitude)
            _stmt.bindText(3, state)
            _stmt.bindText(4, name)
            _stmt.bindText(5, postalCode)
            // isEnabled = true
            _stmt.bindLong(6, value = 1)
            _stmt.bindLong(7, _tmpIsSelected.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
