/*
 * Serves as a base for response models, holding optional metadata fields that Gson fills by name
 * and leaves null when absent.
 */
package com.cylara.news.network.api

import com.google.gson.annotations.SerializedName

import org.jetbrains.annotations.Nullable

open class BaseResponse {
    @SerializedName("apiVersion")
    @Nullable
    private val apiVersion: String? = null
    @SerializedName("context")
    @Nullable
    val context: String? = null
    @SerializedName("generated")
    @Nullable
    private val generated: String? = null
}
