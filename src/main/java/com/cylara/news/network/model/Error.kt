/*
 * Maps a JSON error object with code and message keys; either stays null when absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    private val message: String? = null
) {
    companion object
}
