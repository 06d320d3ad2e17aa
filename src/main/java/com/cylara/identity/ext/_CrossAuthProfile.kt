/*
 * Reads cross-app sign-in profiles from a content cursor into a list, one profile per row.
 */
package com.cylara.identity.ext

import android.database.Cursor
import com.cylara.identity.crossapp.CrossAuthProfile

private val PROFILE_COLUMNS = arrayOf(
  "app_package",
  "email",
  "name",
  "auth_time",
)

internal fun Cursor?.readCrossAuthProfiles(): List<CrossAuthProfile> {
  return buildList {
    // A null cursor throws IllegalStateException instead of giving an empty list.
    val cursor = this@readCrossAuthProfiles ?: throw IllegalStateException("Provider may not be installed")

    cursor.use {
    // An empty cursor adds nothing, so the result is an empty list.
    if (cursor.moveToFirst()) {
      while (!cursor.isAfterLast) {
        // Verify all column fields exist
        var error = false
        // Column indices belong to the cursor, not to a row, so if any column is missing every row
        // is skipped and the list comes back empty.
        for (column in PROFILE_COLUMNS) {
          val index = cursor.getColumnIndex(column)
          if (index < 0) {
            error = true
            break
          }
        }

        if (error) {
          cursor.moveToNext()
          continue
        }

        val appPackage = cursor.getString(cursor.getColumnIndex("app_package"))
        val email = cursor.getString(cursor.getColumnIndex("email"))
        val nameIndex = cursor.getColumnIndex("name")
        // Only the name column is checked for SQL NULL.
        val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
        val authTime = cursor.getLong(cursor.getColumnIndex("auth_time"))

        add(CrossAuthProfile(
          authDatetime = authTime,
          appPackage = appPackage,
          email = email,
          name = name,
        ))

        cursor.moveToNext()
      }

      // The cursor is always closed once reading ends, whether it was empty or an exception was
      // thrown.
      cursor.close()
    }
    }
  }
}
