/*
 * Gson fills both fields by key; only the Android identifier is public, while the iOS one is
 * private.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Ccpa(
    @SerializedName("iosDomainIdentifier")
    private val iosDomainIdentifier: String? = null,
    @SerializedName("androidDomainIdentifer")
    val androidDomainIdentifer: String? = null
)
