/*
 * Top-level bookmark reply: "meta" holds counts and paging, "data" the items.
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

data class BookmarkResponse(
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("data")
    val data: Data? = null
)
