/*
 * Time value that Gson parses into strings for the local date, time, hour, minute, second and
 * am/pm, plus a nested Date object. Minute and second have no getters and show only through
 * data-class methods such as toString and equals.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName("local_date") private val localDate: String? = null,
    @SerializedName("date") private val date: Date? = null,
    @SerializedName("time") private val time: String? = null,
    @SerializedName("hour") private val hour: String? = null,
    @SerializedName("minute") private val minute: String? = null,
    @SerializedName("second") private val second: String? = null,
    @SerializedName("ampm") private val ampm: String? = null
) {

    fun getAmpm() = ampm

    fun getDate() = date

    fun getHour() = hour

    fun getLocalDate() = localDate

    fun getTime() = time

}
