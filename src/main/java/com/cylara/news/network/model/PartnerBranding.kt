/*
 * Gson maps JSON keys to partner branding fields, and Parcelize generates the Parcel code. Only
 * brandingImageUrl can be read from outside the class.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerBranding(
    @SerializedName("branding_image_alt") private val brandingImageAlt: String? = null,
    @SerializedName("branding_image_url") val brandingImageUrl: String? = null,
    @SerializedName("description") private val description: String? = null,
    @SerializedName("from_sister_station") private val fromSisterStation: Boolean? = null
) : Parcelable
