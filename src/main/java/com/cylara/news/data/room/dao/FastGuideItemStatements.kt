/*
 * Executes one of three FastGuideItem statements on a SQLite connection passed in as an untyped
 * argument, with timeMillis as the time bound in each. queryType 0 reads the current item, 1 reads
 * all upcoming items, and 2 deletes expired items and reports how many were removed. Each case
 * prepares its own statement and closes it in finally. Any other queryType skips the database and
 * returns timeMillis itself.
 */
package com.cylara.news.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.cylara.news.model.room.DefaultFastGuideItemModel

/**
 * Runs one of the FastGuideItem queries on a connection, chosen by [queryType],
 * with [timeMillis] bound as the time parameter.
 */
class FastGuideItemStatements(
    @JvmField val timeMillis: Long,
    @JvmField val queryType: Int
) : Function1<Any?, Any?> {

    /**
     * The argument must be a SQLiteConnection for cases 0 to 2, since each case casts it and any
     * other value throws ClassCastException. The result is Any?, so it has to be cast back by
     * case: a model or null, an ArrayList, an Int, or a Long.
     */
    override fun invoke(o: Any?): Any? {
        return when (queryType) {
            0 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM FastGuideItem WHERE timeEndInMillis >= ? ORDER BY timeStart ASC LIMIT 1")
                try {
                    statement.bindLong(1, timeMillis)
                    // Column positions are looked up by name once per run, so the layout of SELECT
                    // * can change without breaking the reads, and a missing column throws.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val timeStartIndex = getColumnIndexOrThrow(statement, "timeStart")
                    val timeEndIndex = getColumnIndexOrThrow(statement, "timeEndInMillis")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val chapterSidIndex = getColumnIndexOrThrow(statement, "chapterSid")
                    val chapterPositionIndex = getColumnIndexOrThrow(statement, "chapterPosition")
                    // With LIMIT 1 a single step is enough. True yields the current item, and
                    // false means no item ends at or after timeMillis, so the result is null.
                    if (statement.step()) {
                        // duration and chapterPosition are read as 64-bit integers and narrowed by
                        // toInt, which keeps only the low 32 bits.
                        DefaultFastGuideItemModel(
                            statement.getText(idIndex),
                            statement.getText(titleIndex),
                            statement.getLong(timeStartIndex),
                            statement.getLong(timeEndIndex),
                            statement.getLong(durationIndex).toInt(),
                            statement.getLong(chapterSidIndex),
                            statement.getLong(chapterPositionIndex).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM FastGuideItem where timeEndInMillis >= ? ORDER BY timeStart ASC")
                try {
                    statement.bindLong(1, timeMillis)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val timeStartIndex = getColumnIndexOrThrow(statement, "timeStart")
                    val timeEndIndex = getColumnIndexOrThrow(statement, "timeEndInMillis")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val chapterSidIndex = getColumnIndexOrThrow(statement, "chapterSid")
                    val chapterPositionIndex = getColumnIndexOrThrow(statement, "chapterPosition")
                    val list = ArrayList<DefaultFastGuideItemModel>()
                    // Rows arrive in ascending timeStart order, and the list keeps that order
                    // without sorting.
                    while (statement.step()) {
                        list.add(
                            DefaultFastGuideItemModel(
                                statement.getText(idIndex),
                                statement.getText(titleIndex),
                                statement.getLong(timeStartIndex),
                                statement.getLong(timeEndIndex),
                                statement.getLong(durationIndex).toInt(),
                                statement.getLong(chapterSidIndex),
                                statement.getLong(chapterPositionIndex).toInt()
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE From FastGuideItem where timeEndInMillis < ?")
                try {
                    statement.bindLong(1, timeMillis)
                    // The delete has to run to completion before changes() is read, because
                    // changes() reports the rows modified by the most recently completed INSERT,
                    // UPDATE or DELETE on this connection.
                    statement.step()
                    // Number of rows removed by the delete above
                    connection.prepare("SELECT changes()").use { changes ->
                        changes.step()
                        // With items ending at 90, 100 and 200 and a timeMillis of 100, only the
                        // first is deleted, so this returns 1.
                        changes.getLong(0).toInt()
                    }
                } finally {
                    statement.close()
                }
            }
            else -> timeMillis
        }
    }
}
