/*
 * Holds sponsor details carried with a bookmark, which Gson fills from JSON using the
 * SerializedName keys.
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin also generates a no-argument
 * constructor, and a missing JSON key leaves the property null. As a result, toHomepage and
 * expired can be true, false or null. sponsorExpiration is kept as a raw string, and no date
 * parsing happens here.
 */
data class Sponsor(
    @SerializedName("to_homepage")
    private val toHomepage: Boolean? = null,
    @SerializedName("dart_url")
    private val dartUrl: String? = null,
    @SerializedName("sponsor_ad_id")
    private val sponsorAdId: String? = null,
    @SerializedName("dart_pixel")
    private val dartPixel: String? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("sponsor_id")
    private val sponsorId: String? = null,
    @SerializedName("expired")
    private val expired: Boolean? = null,
    @SerializedName("sponsor_expiration")
    private val sponsorExpiration: String? = null,
    @SerializedName("nonNativeSponsorName")
    private val nonNativeSponsorName: String? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("weather_image_tracking_pixel_url")
    private val weatherImageTrackingPixelUrl: String? = null,
    @SerializedName("link_out_name")
    private val linkOutName: String? = null,
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("link_out_url")
    private val linkOutUrl: String? = null,
    @SerializedName("weather_image_url")
    private val weatherImageUrl: String? = null
)
