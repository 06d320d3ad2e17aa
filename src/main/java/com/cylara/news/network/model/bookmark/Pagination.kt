/*
 * Paging state: page number, per-page size, total pages and a next string, each null when absent.
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("next") val next: String? = null,
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null
)
