/*
 * When invoked with a connection, stamps addedWhen and sets isSelected on the row with the given
 * placeId, leaving other rows' selection unchanged; the statement is closed in finally.
 */
package com.cylara.news.dao

import androidx.sqlite.SQLiteConnection

class UpdateAddedWhenStatement(val addedWhen: Long, val placeId: String) : (SQLiteConnection) -> Unit {
    override operator fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE Location SET addedWhen = ?,  isSelected = 1  WHERE placeId =?")
        try {
            statement.bindLong(1, addedWhen)
            statement.bindText(2, value = placeId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
