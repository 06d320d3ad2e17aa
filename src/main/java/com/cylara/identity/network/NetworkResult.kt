/*
 * Models the outcome of a network call as a payload, a server error, a transport failure or an
 * unreadable response. getOrThrow hands back the payload or turns each other case into a
 * NetworkResultException. The ERR parameter is only part of the type: Error always stores an
 * IdmServerError.
 */
package com.cylara.identity.network

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.ServerError

@InternalIdentityApi
sealed class NetworkResult<out SUC, out ERR : ServerError> {

    /**
     * Holds the server payload as given (usually an IdmServerOk); nothing converts it.
     */
    data class Success<SUC>(val data: SUC) : NetworkResult<SUC, Nothing>()
    data class Error<ERR : ServerError>(val error: IdmServerError) : NetworkResult<Nothing, ERR>()
    data class NetworkError(val exception: Throwable) : NetworkResult<Nothing, Nothing>()
    data class ResponseFormatError(val exception: Throwable) : NetworkResult<Nothing, Nothing>()

    @Throws(NetworkResultException::class)
    fun getOrThrow(): Any? {
        /**
         * The payload comes back typed as Any?, so callers cast it. Transport and format failures
         * keep the original exception as cause, while a server error has no cause and carries its
         * result code and description in the message.
         */
        return when (this) {
            is Success -> this.data
            is NetworkError -> throw NetworkResultException(
                message = this.exception.message,
                cause = this.exception
            )

            is ResponseFormatError -> throw NetworkResultException(
                message = this.exception.message,
                cause = this.exception
            )

            is Error -> throw NetworkResultException(
                message = "Server Error code (${this.error.result}) - ${this.error.resultDescription}",
                cause = null
            )
        }
    }
}
