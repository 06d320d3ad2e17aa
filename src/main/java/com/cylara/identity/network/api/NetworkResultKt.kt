/*
 * Unwraps a result with any error type argument, and @Throws declares the thrown exception for
 * non-Kotlin callers.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.exceptions.BaseIdentityException

@Throws(BaseIdentityException::class)
internal fun <T : Any?> NetworkResult<T, *>.unwrap(): T =
    when (this) {
        is NetworkResult.Success -> data
        is NetworkResult.Error -> throw error
    }
