/*
 * Gson model of a server error body with code, message and nested Data; only the message is
 * exposed, becoming the exception message of an Error result.
 */
package com.cylara.news.network

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("code")
    private val code: String? = null

    @SerializedName("message")
    private val message: String? = null

    @SerializedName("data")
    private val data: Data? = null

    fun getMessage(): String? {
        return message
    }

    override fun toString(): String {
        return "ErrorResponse(code=${code}, message=${message}, data=${data})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the three fields with the usual 31 multiplier, each null counting as 0, consistent
     * with equals comparing the same three.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
