/*
 * Gson wrapper for the list of score modules under the JSON key items; null when absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class ScoreModuleArray (
    @SerializedName("items") private val scoreHolder: List<ScoreModule>? = null
)
