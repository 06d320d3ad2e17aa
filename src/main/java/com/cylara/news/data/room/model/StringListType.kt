/*
 * Captures the generic type List<String?>? at runtime so Gson can deserialize JSON arrays into
 * lists of nullable strings.
 */
package com.cylara.news.data.room.model

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String?>?>()
