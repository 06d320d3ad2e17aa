/*
 * Adds the integer columns chapterSid and chapterPosition to FastGuideItem. Because each is NOT
 * NULL with DEFAULT 0, every existing row gets 0 in both. The start and end versions come from the
 * constructor, so the caller decides which step this migration serves.
 */
package com.cylara.news.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE FastGuideItem ADD COLUMN chapterSid INTEGER NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE FastGuideItem ADD COLUMN chapterPosition INTEGER NOT NULL DEFAULT 0 "
        )

        database.execSQL(
            "UPDATE FastGuideItem SET chapterSid= IfNull(chapterSid,'defaultValue')," +
            " chapterPosition= IfNull(chapterPosition,'defaultValue')")
    }
}
