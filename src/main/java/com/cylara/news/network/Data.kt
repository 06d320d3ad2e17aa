/*
 * Gson model for the nested data object of an error body, holding only an optional status.
 */
package com.cylara.news.network

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("status")
    private val status: Int? = null

    override fun toString(): String {
        return "Data(status=${status})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false

        if (status != other.status) return false

        return true
    }

    /**
     * The hash is the status itself, or 0 when absent, matching equals, which compares status
     * only.
     */
    override fun hashCode(): Int {
        return status ?: 0
    }
}
