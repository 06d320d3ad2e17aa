/*
 * Gson-mapped email entry holding an optional name and an optional number.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("number") private val number: String? = null,
)
