/*
 * Creates the FastGuideItem table, keyed by a text id, for whatever version step the constructor
 * receives; IF NOT EXISTS leaves an already present table untouched.
 */
package com.cylara.news.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS FastGuideItem" +
                "(duration INTEGER NOT NULL," +
                "title TEXT NOT NULL," +
                "timeStart INTEGER NOT NULL," +
                "timeEndInMillis INTEGER NOT NULL," +
                "id TEXT NOT NULL," +
                "PRIMARY KEY(id))"
        )
    }
}
