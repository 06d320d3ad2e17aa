package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The weather team module. members is a val so callers can smart-cast it after a null check; a
 * team without members is not shown.
 */
class MeetTheTeam : NewsFeedItem() {
    @SerializedName("id")
    var id: Int? = null
        private set

    /**
     * Unlike the other fields, title has a public setter, so callers may replace it.
     */
    @SerializedName("title")
    var title: String? = null

    @SerializedName("contentType")
    var contentType: String? = null
        private set

    @SerializedName("members")
    val members: List<Author>? = null
}
