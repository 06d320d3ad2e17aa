/*
 * Holds the string list Gson reads from the twc_proxy_error key, or null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("twc_proxy_error")
    private var twcProxyError: List<String>? = null
)
