/*
 * Models errors as a sealed class with three data-less singleton cases and two data-carrying
 * cases, a server error type or a throwable, whose constructors are internal.
 */
package com.cylara.identity.state

import com.cylara.identity.network.responses.IdmServerErrorType

sealed class IdmError {
    data object NetworkError : IdmError()

    data class ServerError internal constructor(
        val serverErrorType: IdmServerErrorType?,
    ) : IdmError()

    data object ProfileNotFound : IdmError()

    data object NotSignedIn : IdmError()

    data class UnknownError internal constructor(
        val cause: Throwable?
    ) : IdmError()
}
