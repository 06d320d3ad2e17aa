/*
 * Holds two asset base paths read from the config JSON.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Both paths are nullable and stay null when their key is absent.
 */
data class Asset(
    @SerializedName("logoBasePath")
    private val logoBasePath: String? = null,
    @SerializedName("gracenoteBasePath")
    private val gracenoteBasePath: String? = null
)
