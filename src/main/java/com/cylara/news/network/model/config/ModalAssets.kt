/*
 * Holds Gson-parsed modal asset strings: background, station logo, QR code and link, each possibly
 * null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class ModalAssets(
    @SerializedName("background")val background: String?,
    @SerializedName("stationLogo") val stationLogo: String?,
    @SerializedName("qrCode") val qrCode: String?,
    @SerializedName("url") val url: String?
)
