/*
 * A generic Gson response envelope. items defaults to an empty list when its key is absent, while
 * meta, alerts, navigation, pagination and error stay null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Data<T>(
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("alerts")
    val alerts: ArrayList<T>? = null,
    @SerializedName("navigation")
    val navigation: ArrayList<TeamNavigation>? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("items")
    val items: ArrayList<T> = arrayListOf(),
    @SerializedName("error")
    val error: Error? = null
)
