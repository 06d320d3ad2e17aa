/*
 * A feed item that carries only a uri; Gson reads it from JSON and it can be parcelled.
 */
package com.cylara.news.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleKind(
    @SerializedName("uri") val uri: String?
) : NewsFeedItem(), Parcelable {
    /**
     * Gives Gson a no-argument constructor; uri stays null until JSON sets it.
     */
    constructor() : this(null)
}
