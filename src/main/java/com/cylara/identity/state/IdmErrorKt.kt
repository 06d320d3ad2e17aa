/*
 * Maps a NetworkResult onto IdmError and State. toIdmError picks the case by result kind and
 * throws IllegalStateException for a success. toState wraps success data directly and sends every
 * other kind through toIdmError, so that throw is never reached from it.
 */
package com.cylara.identity.state

import com.cylara.identity.network.NetworkResult

internal fun toIdmError(response: NetworkResult<*, *>): IdmError {
    return when (response) {
        is NetworkResult.Error -> IdmError.ServerError(response.error.errorType)
        is NetworkResult.NetworkError -> IdmError.NetworkError
        is NetworkResult.ResponseFormatError -> IdmError.UnknownError(response.exception)
        is NetworkResult.Success<*> -> error("Can't convert success to error")
    }
}

internal fun <T> NetworkResult<T, *>.toState(): State<T, IdmError> =
    when (this) {
        is NetworkResult.Success -> State.Success(data)
        else -> State.Error(toIdmError(this))
    }
