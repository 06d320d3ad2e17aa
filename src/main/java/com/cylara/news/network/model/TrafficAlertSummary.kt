/*
 * Holds a nullable count read by Gson, with no getter, so it is visible only through toString and
 * equals.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class TrafficAlertSummary(
    @SerializedName("count") private val count: Int? = null
) {

}
