/*
 * Sealed outcome of a network call: Success with possibly null data, Error with its exception and
 * an optional HTTP status, or Loading.
 */
package com.cylara.news.network

/**
 * A generic class that holds a value with its loading status.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T?) : ApiResult<T>()
    data class Error(val exception: Exception, val statusCode: Int?) : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> {
                // A status code means the server answered, hence the ServerError label; without
                // one the failure happened before any response.
                if (statusCode != null) {
                    "Error[ServerError, exception=$exception, statusCode=$statusCode]"
                } else {
                    "Error[exception=$exception]"
                }
            }
            Loading -> "Loading"
        }
    }
}
