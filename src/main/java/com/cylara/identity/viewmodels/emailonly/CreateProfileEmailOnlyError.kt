/*
 * Models the two ways email-only profile creation can fail: a plain registration failure, or a
 * wrapped server error.
 */
package com.cylara.identity.viewmodels.emailonly

import com.cylara.identity.network.responses.IdmServerError

sealed class CreateProfileEmailOnlyError {
    object RegistrationFailed : CreateProfileEmailOnlyError()
    data class ServerError(val idmServerError: IdmServerError) : CreateProfileEmailOnlyError()
}
