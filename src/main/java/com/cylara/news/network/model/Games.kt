/*
 * Parses a games response with an API version, a meta block and the data key mapped to a
 * ScoreModuleArray; all three fields are private to the class.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Games(
    @SerializedName("apiVersion")
    private val apiVersion: String? = null,
    @SerializedName("meta")
    private val meta: Meta? = null,
    @SerializedName("data")
    private val scoreModule: ScoreModuleArray? = null
) {
    companion object
}
