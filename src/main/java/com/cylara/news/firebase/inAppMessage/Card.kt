/*
 * Carries a card's four texts across a Parcel. writeToParcel writes them in declaration order, and
 * the Parcel constructor reads them back in that same order, turning a null read into an empty
 * string. CREATOR is the companion Android looks up to rebuild cards and card arrays.
 */
package com.cylara.news.firebase.inAppMessage

import android.os.Parcel
import android.os.Parcelable

/**
 * Title, subject and action texts of a Firebase in-app card message.
 */
data class Card(
    val title: String,
    val subject: String,
    val primaryAction: String,
    val secondaryAction: String,
) : Parcelable {

    /**
     * The reads must stay in writeToParcel's order; swapping two of them would swap those fields.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString() ?: "",
        subject = parcel.readString() ?: "",
        primaryAction = parcel.readString() ?: "",
        secondaryAction = parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subject)
        parcel.writeString(primaryAction)
        parcel.writeString(secondaryAction)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
