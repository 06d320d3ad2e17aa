/*
 * Closed set of third-party sign-in failure outcomes, which the error handler wraps in State.Error
 * before emitting.
 */
package com.cylara.identity.coordinators.auth

import com.cylara.identity.network.responses.IdmServerErrorType

sealed class ThirdPartyAuthError {
    /**
     * Only this case keeps the sign-in token and email alongside the server error type.
     */
    data class ProfileNotFound(
        val token: String,
        val email: String?,
        val serverErrorType: IdmServerErrorType?
    ) : ThirdPartyAuthError()

    data class ServerError(val serverErrorType: IdmServerErrorType?) : ThirdPartyAuthError()
    data object UnknownError : ThirdPartyAuthError()
    data class GotAnException(val errorMessage: String) : ThirdPartyAuthError()
}
