/*
 * Parcelable label with link and uri strings read by Gson; @Parcelize generates the parcel writing
 * and reading from the constructor fields.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Eyebrow(
    @SerializedName("link")
    private val link: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("uri")
    val uri: String? = null
): Parcelable
