/*
 * Backs several one-argument callbacks with one class, where the constructor's mode picks the
 * behaviour and argument is the single value each branch uses. Mode 0 runs on a SQLiteConnection
 * and reads one Tag row whose id equals argument. Mode 1 tests a Frame's payload size, mode 2
 * always throws, and every other mode returns a grid span. Each branch casts p1 to the type it
 * expects, so passing another type throws ClassCastException.
 */
package com.cylara.news.data.room.dao

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.cylara.news.data.room.model.Tag
import io.ktor.websocket.Frame

internal class DispatchFunction(val argument: Int, val mode: Int) : Function1<Any?, Any?> {

 override fun invoke(p1: Any?): Any? {
  // The mode is fixed at construction, so one instance always takes the same branch.
  when(mode) {
   0-> {
    p1 as SQLiteConnection
    // The single placeholder is bound to argument widened to Long, so argument 7 matches the row
    // with id 7.
    val _stmt: SQLiteStatement = p1.prepare("SELECT * FROM tag WHERE id = ? LIMIT 1")
    val _bindID = 1
    try {
     _stmt.bindLong(_bindID, argument.toLong())
     // Columns are looked up by name rather than position, so a missing column throws before any
     // row is read.
     val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
     val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
     val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
     val _columnIndexOfIsUserPreferenceEnable: Int = getColumnIndexOrThrow(_stmt, "isUserPreferenceEnable")
     // step() returns false when no row matches, which leaves _result null and leads to the error
     // below.
     val _result: Tag? = if (_stmt.step()) {
      // Only id, name and the two flags are read, so description and imageUrl keep their null
      // defaults.
      val _entity: Tag = Tag()
      _entity.id = _stmt.getLong(_columnIndexOfId).toInt()
      // A null name column stays null instead of being read as text.
      _entity.name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
      // Flags are stored as integers, and any nonzero value counts as true: 1 and 2 both give
      // true.
      _entity.enabled = _tmp != 0
      val _tmp_1: Int
      _tmp_1 = _stmt.getLong(_columnIndexOfIsUserPreferenceEnable).toInt()
      _entity.isUserPreferenceEnable = _tmp_1 != 0
      _entity
     } else {
      null
     }
     // A missing row is never returned as null; error() throws IllegalStateException instead.
     if (_result == null) {
      error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.cylara.news.`data`.room.model.Tag'.")
     }
     return _result
    } finally {
     // Runs on both the normal return and the throw paths, so the statement is closed either way.
     _stmt.close()
    }
   }
   // The deflate extension's compress-if-bigger-than condition: true when the frame's payload
   // exceeds argument bytes.
   1->
    return (p1 as Frame).data.size > argument

   2-> {
    p1 as Int
    // p1 is only cast and then ignored; with argument 5 the message reads "Collection doesn't
    // contain element at index 5."
    throw IndexOutOfBoundsException("Collection doesn't contain element at index $argument.")
   }

3 -> {
    p1 as LazyGridItemSpanScope
    // The item spans argument grid columns, so argument 2 makes it two columns wide.
    return GridItemSpan(argument)
   }
   else -> {
    // Any mode other than 0 to 3 behaves exactly like mode 3.
    p1 as LazyGridItemSpanScope
    return GridItemSpan(argument)
   }
  }
 }
}
