/*
 * Holds an optional alert detail and optional errors; the errors key fills the error property.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class NwsAlert(
    @SerializedName("alertDetail")
    val alertDetail: AlertDetail? = null,
    @SerializedName("errors")
    val error: Errors? = null,
)
