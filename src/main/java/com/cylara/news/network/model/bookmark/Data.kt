/*
 * Bookmark noids plus the item list, whose JSON key is "items", not "bookmarks".
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("noids") val noids: List<String>? = null,
    @SerializedName("items") val bookmarks: List<Bookmark>? = null
)
