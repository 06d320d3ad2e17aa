/*
 * Parcelable date-picker entry that pairs week and day strings with a java.util.Date, all mutable
 * and nullable.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DatePickerItem(
    var week: String? = null,
    var day: String? = null,
    var date: java.util.Date? = null,
) : Parcelable
