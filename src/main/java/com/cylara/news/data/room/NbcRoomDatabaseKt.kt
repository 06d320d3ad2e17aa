/*
 * Runs SQL and logs any exception at debug level instead of throwing, so callers carry on.
 */
package com.cylara.news.data.room

import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

internal fun SupportSQLiteDatabase.executeSafely(sql: String) {
    try {
        execSQL(sql)
    } catch (exception: Exception) {
        Timber.d("===> ${exception.message}")
    }
}
