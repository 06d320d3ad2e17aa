/*
 * Holds a post's date as two strings from the JSON keys "date" and "string", with Parcelize
 * generating the Parcel code.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PostDate(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("string")
    val string: String? = null,
) : Parcelable
