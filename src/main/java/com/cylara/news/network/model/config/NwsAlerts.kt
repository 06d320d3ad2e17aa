/*
 * Holds one NWS alert setting from config: an int type plus bitmask and subtype strings.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class NwsAlerts (
    @SerializedName("type") val type : Int,
    @SerializedName("bitmask") val bitmask : String,
    @SerializedName("subtype") val subTypes : String
)
