/*
 * Maps an SDK exception to a NetworkResult. Configuration, network and unlisted failures become
 * NetworkError, and parse failures become ResponseFormatError. API errors become an Error whose
 * IdmServerError type is chosen by matching the server's description text.
 */
package com.cylara.identity.ext

import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.OneTimeCodeSessionResponse

internal fun BaseIdentityException.toNetworkResult(
  signInType: SignInType
): NetworkResult<Nothing, IdmServerError> {
  return when (this) {
    is ConfigurationException -> NetworkResult.NetworkError(exception = this)
    is NetworkException -> NetworkResult.NetworkError(exception = this)
    is ParseException -> NetworkResult.ResponseFormatError(exception = this)
    is ApiException -> {
      val error = serverResponse
      val description = error.result.description

      // Branches are tried in order using case-sensitive substring matches, and the first hit
      // wins. The warning check must stay before the plain "Authentication Failed" check, because
      // its text contains that phrase. Example: "Authentication Failed Warning" gives
      // AuthenticationFailedLockWarning, but with the order swapped it would give
      // AuthenticationFailed.
      val serverErrorType = when{
        description.contains("Registration failed because attributes for account creation already exist") -> IdmServerErrorType.UserExists
        description.contains("email exists under another IDM") -> IdmServerErrorType.EmailExistsDifferentIDMAccount
        description.contains("Profile not found") || description.contains(
          "Account does not exist"
        ) -> {
          // A missing profile is told apart by sign-in type, so the email-only flow gets its own
          // error.
          when(signInType) {
            SignInType.EMAIL_ONLY -> IdmServerErrorType.LoginEmailOnlyProfileNotFound
            else -> IdmServerErrorType.ProfileNotFound
          }
        }
        description.contains("Registration failed because email address format is invalid") -> IdmServerErrorType.InvalidEmail()
        description.contains("Registration failed because of one or more constraint violations") -> IdmServerErrorType.PasswordInvalid
        description.contains("Authentication Failed Warning") -> IdmServerErrorType.AuthenticationFailedLockWarning
        description.contains("Authentication Failed") || description.contains(
          "An internal error occurred authenticating the user"
        ) || description.contains(
          "Session has timed out."
        ) -> {
          when(signInType) {
            SignInType.EMAIL_ONLY -> {
              // For email-only sign-in, an auth context exists only when the response is a
              // OneTimeCodeSessionResponse. Without one, the invalid-context error is chosen; with
              // one, its id is carried in the error.
              val otcData = (error as? OneTimeCodeSessionResponse)?.authContext

              if (otcData == null) {
                IdmServerErrorType.OneTimeCodeInvalidAuthContext
              } else {
                IdmServerErrorType.AuthenticationFailedOneTimeCode(authContextData = otcData.id)
              }
            }
            SignInType.PASSKEY -> IdmServerErrorType.PasskeyAuthenticationFailed
            else -> IdmServerErrorType.AuthenticationFailed
          }
        }
        description.contains("Your account has been locked") -> IdmServerErrorType.AuthenticationFailedLocked
        // Checked last among the texts, so a description that also contains an earlier phrase
        // takes that earlier type.
        description.contains("Unauthorized") -> IdmServerErrorType.Unauthorized
        else -> IdmServerErrorType.Other()
      }

      // The chosen type travels with the server's display text and its result code, name and
      // description, all unchanged.
      val idmError = IdmServerError(
        errorType = serverErrorType,
        displayText = error.displayText,
        result = error.result.code,
        resultName = error.result.name,
        resultDescription = error.result.description
      )
      NetworkResult.Error<IdmServerError>(idmError)
    }
    // BaseIdentityException is open to other subclasses; any other kind counts as a network failure.
    else -> NetworkResult.NetworkError(exception = this)
  }
}
