@file:JvmName("ApiResultKt")

package com.cylara.news.network

/**
 * True only for a Success carrying a non-null value.
 */
fun ApiResult<*>.hasData() = this is ApiResult.Success && this.data != null

/**
 * Loading and Error both give null, the same as a Success with null data. The value keeps the
 * result's type, so an ApiResult<*> gives Any?.
 */
fun <T> ApiResult<T>.getDataOrNull(): T? = when (this) {
    is ApiResult.Success -> this.data
    else -> null
}
