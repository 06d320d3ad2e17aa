/*
 * Holds paging details that Gson reads from a JSON response, with each property bound to the key
 * in its @SerializedName. The Int counts default to 0 and subsetId and nextPage to null, so a
 * missing count reads the same as an explicit 0. equals, hashCode and toString cover all six
 * properties, private ones included.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class Pagination {
    @SerializedName("page")
    val page: Int = 0

    @SerializedName("per_page")
    private val perPage: Int = 0

    @SerializedName("total")
    val total: Int = 0

    @SerializedName("total_pages")
    private val totalPages: Int = 0

    @SerializedName("subsetID")
    private val subsetId: String? = null

    @SerializedName("nextPage")
    val nextPage: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pagination) return false

        if (page != other.page) return false
        if (perPage != other.perPage) return false
        if (total != other.total) return false
        if (totalPages != other.totalPages) return false
        if (subsetId != other.subsetId) return false
        return nextPage == other.nextPage
    }

    /**
     * Starts from page itself, since an Int is its own hash, then folds in each field with a
     * multiply-by-31 step. With only page set to 2, the result is 2 times 31 to the 5th power,
     * which is 57258302.
     */
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + perPage
        result = 31 * result + total
        result = 31 * result + totalPages
        result = 31 * result + (subsetId?.hashCode() ?: 0)
        result = 31 * result + (nextPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Pagination(page=$page, perPage=$perPage, total=$total, totalPages=$totalPages, " +
                "subsetId=$subsetId, nextPage=$nextPage)"
    }
}
