/*
 * Response metadata: a generated stamp, paging state and separate totals for bookmarks, posts and
 * videos, any of which stays null if its key is missing.
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("generated") val generated: String? = null,
    @SerializedName("pagination") val pagination: Pagination? = null,
    @SerializedName("total_bookmarks") val totalBookmarks: Int? = null,
    @SerializedName("total_posts") val totalPosts: Int? = null,
    @SerializedName("total_videos") val totalVideos: Int? = null
)
