/*
 * Holds Adobe analytics settings read from the config JSON.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Each value is a nullable string that stays null when its key is missing. Although market is
 * private, it still counts in the generated equals, hashCode and toString.
 */
data class Adobe(
    @SerializedName("division")
    val division: String? = null,
    @SerializedName("market")
    private val market: String? = null,
    @SerializedName("reportSuite")
    val reportSuite: String? = null,
    @SerializedName("businessUnit")
    val businessUnit: String? = null,
    @SerializedName("serverName")
    val serverName: String? = null,
    @SerializedName("callSign")
    val callSign: String? = null
)
