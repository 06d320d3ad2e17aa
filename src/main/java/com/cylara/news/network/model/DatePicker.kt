/*
 * Parcelable wrapper that lets a list of DatePickerItem entries be written to a Parcel.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DatePicker(
    var datePickerItems: ArrayList<DatePickerItem>? = null,
) : Parcelable
