/*
 * Holds a postal address read from the config JSON.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * All six parts are nullable strings that default to null, so any key absent from the JSON stays
 * null.
 */
data class Address(
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("line1")
    private val line1: String? = null,
    @SerializedName("line2")
    private val line2: String? = null,
    @SerializedName("city")
    private val city: String? = null,
    @SerializedName("state")
    private val state: String? = null,
    @SerializedName("postalCode")
    private val postalCode: String? = null
)
