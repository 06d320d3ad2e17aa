/*
 * Gson-mapped radar settings: map and member ids, a default layer name, a type and a list of
 * Radars entries.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only defaultLayer and radars are public; the other fields are private.
 */
data class InteractiveRadar(
    @SerializedName("mapID") private val mapID: String? = null,
    @SerializedName("memberID") private val memberID: String? = null,
    @SerializedName("defaultLayer") val defaultLayer: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("radars") val radars: ArrayList<Radars>? = null,
)
