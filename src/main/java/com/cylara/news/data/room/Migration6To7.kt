/*
 * Adds the Bookmarks table. IF NOT EXISTS leaves a table that is already present untouched. The
 * start and end versions come from the constructor rather than being fixed here.
 */
package com.cylara.news.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    /**
     * Table_Name: "Bookmarks"
     * ---------------------------
     * | noid(Primary-Key): String
     * | bookmark_json: String  Json of bookmark object
     * --------------------------
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Bookmarks (noid TEXT PRIMARY KEY NOT NULL, bookmark_json TEXT NOT NULL)")
    }
}
