/*
 * Makes a feed entry Parcelable while carrying only its Gson-read kind. writeToParcel stores the
 * kind as one int, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

open class NewsFeedItem() : Parcelable {
    @SerializedName("kind")
    var kind: Kind? = null

    constructor(parcel: Parcel) : this() {
        // A negative int means no kind was written; any other value indexes Kind.values(), so it
        // must be an ordinal written by writeToParcel.
        kind = parcel.readInt().let { if (it < 0) null else Kind.values()[it] }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes -1 when kind is null; writer and reader must share Kind's declaration order.
        parcel.writeInt(kind?.ordinal ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeedItem> = object : Parcelable.Creator<NewsFeedItem> {
            override fun createFromParcel(parcel: Parcel): NewsFeedItem {
                return NewsFeedItem(parcel)
            }

            override fun newArray(size: Int): Array<NewsFeedItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
