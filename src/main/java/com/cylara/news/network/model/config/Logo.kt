/*
 * Gson-mapped pair of logo strings, main and picker; only main is public.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Logo(
    @SerializedName("main") val main: String? = null,
    @SerializedName("picker") private val picker: String? = null
)
