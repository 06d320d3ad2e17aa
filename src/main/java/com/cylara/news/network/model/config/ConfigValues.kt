/*
 * Wraps one private android string from JSON that code outside this class cannot read.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class ConfigValues(
    @SerializedName("android")
    private val android: String? = null
)
