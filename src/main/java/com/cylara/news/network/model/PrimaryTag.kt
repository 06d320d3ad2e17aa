/*
 * Holds a tag's name, id, uri and slug from JSON, with hand-written Parcelable code. Writing and
 * reading share one order: name, an id presence flag, the id if present, uri, then slug.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrimaryTag(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
) : Parcelable {
    /**
     * The flag read decides whether another int follows. For id 7 the parcel holds 1 and then 7,
     * and 7 is returned. For a null id only 0 exists, so reading moves straight on to uri.
     * Argument order keeps the reads aligned with the writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Presence flag followed by the value when present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(uri)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrimaryTag> {
        override fun createFromParcel(parcel: Parcel): PrimaryTag {
            return PrimaryTag(parcel)
        }

        override fun newArray(size: Int): Array<PrimaryTag?> {
            return arrayOfNulls(size)
        }
    }
}
