/*
 * Gson-mapped lightning alert settings: a numeric type, a maximum range and a subtype string.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class LightningAlerts(
    @SerializedName("type") private var type: Int,
    @SerializedName("maxRange") var maxRange: Int,
    @SerializedName("subtype") var subTypes: String
)
