/*
 * Gson fills these asset strings from JSON by key; a missing key leaves its field null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * placeholder is private: it cannot be read outside this class, yet it is part of equals.
 */
data class Assets(
    @SerializedName("stationLogo")
    val stationLogo: String? = null,
    @SerializedName("weatherLogo")
    val weatherLogo: String? = null,
    @SerializedName("placeholder")
    private val placeholder: String? = null,
    @SerializedName("weatherIcons")
    val weatherIcons: String? = null,
    @SerializedName("fastLogo")
    val fastLogo: String? = null
)
