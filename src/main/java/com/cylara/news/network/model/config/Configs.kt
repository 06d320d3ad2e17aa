/*
 * Holds prod and stage ConfigValues by key; both are private, so they cannot be read outside this
 * class.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Configs(
    @SerializedName("prod")
    private val prod: ConfigValues? = null,
    @SerializedName("stage")
    private val stage: ConfigValues? = null
)
