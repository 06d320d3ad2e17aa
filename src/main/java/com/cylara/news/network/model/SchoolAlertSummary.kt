/*
 * Gson-mapped count of school alerts; count is null when the key is absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class SchoolAlertSummary(
    @SerializedName("count") val count: Int? = null
)
