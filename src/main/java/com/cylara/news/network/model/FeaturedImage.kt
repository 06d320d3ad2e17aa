/*
 * Parcelable image record with small and large strings, a caption and a credit. Any of them is
 * null when its JSON key is missing, and @Parcelize writes all four to a parcel.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedImage(
    @SerializedName("small")
    val small: String? = null,
    @SerializedName("large")
    val large: String? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("credit")
    val credit: String? = null
) : Parcelable
