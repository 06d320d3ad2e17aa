/*
 * Carries one top-navigation entry (title, uri, endpoint) read from JSON and passes it between
 * Android components as a Parcelable; the data class derives equals, hashCode and copy from the
 * three constructor properties.
 */
package com.cylara.news.network.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopNavItem(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("uri")
    val uri: String? = null,

    @SerializedName("endpoint")
    val endpoint: String? = null
): Parcelable {
    val uriValue: String?
        get() = uri

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; swapping two lines would
     * silently exchange values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uri)
        parcel.writeString(endpoint)
    }

    companion object CREATOR : Parcelable.Creator<TopNavItem> {
        override fun createFromParcel(parcel: Parcel): TopNavItem {
            return TopNavItem(
                title = parcel.readString(),
                uri = parcel.readString(),
                endpoint = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopNavItem?> = arrayOfNulls(size)
    }
}
