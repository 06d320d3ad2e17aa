/*
 * Holds ad settings read from the config JSON: display path, region, ad frequencies, timeouts, and
 * several fallback and site IDs.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any code reading these values must supply its
 * own fallback when a key is absent. Some property names differ from their JSON keys:
 * freewheelSiteSection reads freewheelSiteSectionPrefix, and the two site-section fallback IDs
 * read keys that contain Android.
 */
data class Advertising(
    @SerializedName("baseDisplayPath")
    val baseDisplayPath: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("articleAdSwipeFrequency")
    private val articleAdSwipeFrequency: Int? = null,
    @SerializedName("galleryAdFrequency")
    private val galleryAdFrequency: Int? = null,
    @SerializedName("freewheelSiteSectionPrefix")
    private val freewheelSiteSection: String? = null,
    @SerializedName("freewheelTimeoutWiFi")
    val freewheelTimeoutWiFi: Int? = null,
    @SerializedName("freewheelTimeoutCellular")
    val freewheelTimeoutCellular: Int? = null,
    @SerializedName("weatherInteractiveRadarAdTimeout")
    private val weatherInteractiveRadarAdTimeout: Int? = null,
    @SerializedName("siteSectionFallbackIDAndroidVOD")
    val siteSectionFallbackIdVod: String? = null,
    @SerializedName("siteSectionFallbackIDAndroidLive")
    val siteSectionFallbackIdLive: String? = null,
    @SerializedName("assetFallbackID")
    val assetFallbackId: String? = null,
    @SerializedName("fastCSID")
    val fastCSID: String? = null,
    @SerializedName("fastAFID")
    val fastAFID: String? = null,
    @SerializedName("fastSFID")
    val fastSFID: String? = null
)
