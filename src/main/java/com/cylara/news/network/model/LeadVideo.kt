package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The video at the top of a post; a post has one when url is not empty.
 */
@Parcelize
data class LeadVideo(
    @SerializedName("url")
    val url: String? = null
) : Parcelable
