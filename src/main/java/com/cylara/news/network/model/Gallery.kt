/*
 * A Post that also carries a list of slides, parsed by Gson and passed between components as a
 * Parcelable. The parcel constructor and writeToParcel must stay in step, Post's fields first and
 * then the slide list, so changing the order on either side breaks reading.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Gallery : Post, Parcelable {
    @SerializedName("slides")
    var slides: ArrayList<Slide>? = null
        private set

    constructor() : super()

    // Post reads its own fields first; the slides follow them in the parcel
    constructor(parcel: Parcel) : super(parcel) {
        // readTypedList fills a list it is given, so one is created first; slides is therefore a
        // non-null list after unparcelling.
        slides = ArrayList()
        parcel.readTypedList(this.slides, Slide.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(slides)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gallery> {
        override fun createFromParcel(parcel: Parcel): Gallery {
            return Gallery(parcel)
        }

        override fun newArray(size: Int): Array<Gallery?> {
            return arrayOfNulls(size)
        }
    }

}
