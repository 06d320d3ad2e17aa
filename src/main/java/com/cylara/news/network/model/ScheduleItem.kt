/*
 * A schedule entry that Gson fills from JSON via the serialized names; it is usable as a news feed
 * item and can be passed through an Android Parcel.
 */
package com.cylara.news.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class ScheduleItem internal constructor(
    @SerializedName("id")val id: String?,
    @SerializedName("title")val title: String?,
    @SerializedName("start")val timeStart: Long?,
    @SerializedName("end") val timeEnd: Long?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("chapter_sid") val chapterSid: Long?,
    @SerializedName("chapter_pos") val chapterPosition: Int?)
    : NewsFeedItem(), Parcelable

    {

    // All fields start null, so Gson can create an instance with no arguments and then set only
    // the keys present in the JSON.
    constructor(): this(null, null, null, null, null, null, null)
}
