/*
 * Holds one bookmarked item decoded by Gson, each property bound by @SerializedName to its
 * snake_case JSON key.
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so a key absent from the JSON leaves that property null and
 * every read needs a null check.
 */
data class Bookmark(
    @SerializedName("sponsor") val sponsor: Sponsor? = null,
    @SerializedName("video_duration") val videoDuration: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("publish_human") val publishHuman: String? = null,
    @SerializedName("eyebrow") val eyebrow: Eyebrow? = null,
    @SerializedName("has_lede_video") val hasLedeVideo: Boolean? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("media_details") val mediaDetails: MediaDetails? = null,
    @SerializedName("noid") val noid: String? = null,
    @SerializedName("bookmarked_human") val bookmarkedHuman: String? = null,
    @SerializedName("excerpt") val excerpt: String? = null,
    @SerializedName("byline") val byline: List<Any>? = null,
    @SerializedName("publish_date") val publishDate: String? = null,
    @SerializedName("bookmarked_date") val bookmarkedDate: String? = null
)
