/*
 * Gson-mapped content for a modal: an asset bundle, headline, secondary text, button label,
 * background and logo. Every field is nullable and mutable after parsing.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Modal(
    @SerializedName("assets")
    var modalAssets: ModalAssets?,
    @SerializedName("headline")
    var headline: String?,
    @SerializedName("secondaryText")
    var secondaryText: String?,
    @SerializedName("buttonText")
    var buttonText: String?,
    @SerializedName("background")
    var background: String?,
    @SerializedName("logo")
    var logo: String?
)
