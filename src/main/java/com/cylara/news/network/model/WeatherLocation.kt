/*
 * A weather location decoded by Gson, with every field optional; getDisplayName builds its text
 * label from locale and state.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class WeatherLocation(
        @SerializedName("placeId")
        val placeId: String? = null,
        @SerializedName("locId")
        val locId: String? = null,
        @SerializedName("locale")
        val locale: String? = null,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("postalCode")
        val postalCode: String? = null,
        @SerializedName("countryCode")
        val countryCode: String? = null,
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null
) {
    /**
     * Adds the state only when it is non-empty, e.g. locale "Springfield" and state "IL" give
     * "Springfield, IL"; with an empty or null state it returns locale as is, which may be null.
     */
    fun getDisplayName() = if (state.isNullOrEmpty()) locale else "$locale, $state"
}
