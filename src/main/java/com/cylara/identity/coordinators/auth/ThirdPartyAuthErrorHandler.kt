/*
 * The coordinator builds one per sign-in with that attempt's email, token and Google or Apple
 * flow, and passes it to loginAny as the error handler.
 */
package com.cylara.identity.coordinators.auth

import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.state.State
import kotlinx.coroutines.flow.MutableSharedFlow

// Maps a failed sign-in to a ThirdPartyAuthError and publishes it on the given flow
internal class ThirdPartyAuthErrorHandler(
    private val email: Email,
    private val token: String,
    private val errorFlow: MutableSharedFlow<State<*, *>>
) : (IdmServerErrorType, Boolean) -> Unit {
    /**
     * Example: isErrorType true, email present and ProfileNotFound gives ProfileNotFound(token,
     * email, type), while a null email or any other type gives ServerError(type).
     */
    override fun invoke(errorType: IdmServerErrorType, isErrorType: Boolean) {
        errorFlow.tryEmit(
            State.Error(
                if (isErrorType) {
                    when (val email = email.value) {
                        null -> ThirdPartyAuthError.ServerError(errorType)
                        else -> when (errorType) {
                            IdmServerErrorType.ProfileNotFound -> ThirdPartyAuthError.ProfileNotFound(token, email, errorType)
                            else -> ThirdPartyAuthError.ServerError(errorType)
                        }
                    }
                } else {
                    // Here errorType is discarded, so the result is ServerError(null).
                    ThirdPartyAuthError.ServerError(null)
                }
            )
        )
    }
}
