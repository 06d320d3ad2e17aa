/*
 * Lists the feed states that Gson maps from JSON strings through SerializedName, so a constant's
 * name need not match its string; for example, "exclusive_w_eyebrow" maps to EXCLUSIVE. Gson
 * yields null for a string that matches no constant.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

enum class State {
    @SerializedName("videos")
    VIDEOS,
    @SerializedName("latest")
    LATEST,
    @SerializedName("latest-videos")
    LATEST_VIDEO,
    @SerializedName("deescalating")
    DEESCALATING,
    @SerializedName("continuing")
    CONTINUING,
    @SerializedName("breaking")
    BREAKING,
    @SerializedName("breaking_w_eyebrow")
    BREAKING_WITH_EYEBROW,
    @SerializedName("exclusive_w_eyebrow")
    EXCLUSIVE,
    @SerializedName("wartop")
    WAR_TOP,
    @SerializedName("recommended-videos")
    RECOMMENDED_VIDEO,
    @SerializedName("up-next")
    UP_NEXT_VIDEO,
    @SerializedName("live_stream")
    LIVE_STREAM,
    @SerializedName("podcast")
    PODCAST
}
