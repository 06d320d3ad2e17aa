/*
 * A gallery image with a caption and credit, read by Gson. It is flattened into and rebuilt from
 * an Android Parcel by hand.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class Slide(
    @SerializedName("id")private val id: Int?,
    @SerializedName("caption")val caption: String?,
    @SerializedName("type")private val type: String?,
    @SerializedName("thumbnail_url")val thumbnailUrl: String?,
    @SerializedName("credit")val credit: String?,
    @SerializedName("url")private val url: String?
) : Parcelable {
    /**
     * An empty or null url falls back to thumbnailUrl. For example, url "" with thumbnailUrl
     * "t.jpg" gives "t.jpg".
     */
    val urlOrThumbnail: String?
        get() = when {
        url.isNullOrEmpty() -> thumbnailUrl
        else -> url
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel. writeValue is used for id so
     * that a null id survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(caption)
        parcel.writeString(type)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(credit)
        parcel.writeString(url)
    }

    /**
     * The companion is named CREATOR, which is the field the Parcelable framework looks up to
     * rebuild Slide objects.
     */
    companion object CREATOR : Parcelable.Creator<Slide> {
        /**
         * Reads fields in the same order they were written. Any value that is not an Int yields a
         * null id.
         */
        override fun createFromParcel(parcel: Parcel): Slide {
            return Slide(
                id = parcel.readValue(Int::class.java.classLoader) as? Int,
                caption = parcel.readString(),
                type = parcel.readString(),
                thumbnailUrl = parcel.readString(),
                credit = parcel.readString(),
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Slide?> = arrayOfNulls(size)
    }

    /**
     * An all-null slide; urlOrThumbnail then returns null.
     */
    constructor() : this(
        null, null, null, null, null, null)
}
