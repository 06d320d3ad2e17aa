/*
 * Drives e-mail and password sign-in, sign-out and registration, and publishes progress into the
 * inherited loginUiState and the shared authState of the user authentication coordinator. The
 * constructor seeds loginUiState from the saved settings. Login and register pass their network
 * request to the base class's loginAny and registerAny, together with callbacks that update state.
 * Registration first checks the address with the e-mail validator, and when the address is invalid
 * it returns a locally built error instead of calling the session repository. Sign-out clears both
 * states before the repository call.
 */
package com.cylara.identity.coordinators.auth

import co.touchlab.kermit.Logger
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.coordinators.AuthenticationState
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.SessionRepository
import com.cylara.identity.validator.EmailValidationResult
import com.cylara.identity.validator.EmailValidator

internal class EmailAuthCoordinator (
    helper: SharedSettingsHelper,
    val emailValidator: EmailValidator,
    logger: Logger,
    val userAuthenticationCoordinator: UserAuthenticationCoordinator,
    val sessionRepository: SessionRepository,
    val oAuthRepository: OAuthRepository) :
    AuthCoordinator(
        userAuthenticationCoordinator,
        logger
    ) {

    /**
     * This is read once at construction, so it does not follow later logins or sign-outs.
     */
    val profile: ProfileModel? = helper.profile

    init {
        // The profile is copied into a local so the null check below can smart-cast it, and a
        // signed-in flag without a stored profile still starts as NeedsLogin.
        val profile = helper.profile
        if (helper.isSignedIn() && profile != null) {
            loginUiState.value = LoginUiState.Success(LoginState.LoggedIn(profile))
        } else {
            loginUiState.value = LoginUiState.Success(LoginState.NeedsLogin)
        }
    }

    /**
     * The auth state is set to Authenticating before the request and ends as Unauthenticated on
     * error or Authenticated on success. The sign-in is the OAuth one (PKCE authorize with the
     * e-mail and password, then the access token).
     */
    suspend fun login(email: String, password: String, params: EventParams, items: ArrayList<String>) {
        // onStart derives a loading value from the current authState. onError forces
        // Unauthenticated and keeps the form in NeedsLogin with the error type and showUi flag.
        // onSuccess only moves loginUiState to LoggedIn with the returned profile.
        loginAny(
            onStart = {
                userAuthenticationCoordinator.authState.value = userAuthenticationCoordinator.authState.value.toLoading()
            },
            onError = { errorType, showUi ->
                userAuthenticationCoordinator.authState.value = AuthenticationState.Unauthenticated
                loginUiState.value = LoginUiState.Error(LoginState.NeedsLogin, errorType, showUi = showUi)
            },
            onSuccess = { profile ->
                loginUiState.value = LoginUiState.Success(LoginState.LoggedIn(profile))
            }
        ) {
            oAuthRepository.login(
                email,
                password,
                params,
                items
            )
        }
    }

    /**
     * Local state is cleared before the repository call, so the UI shows signed out even if that
     * call suspends for a long time or throws.
     */
    suspend fun signOut(params: SignOutEventParams) {
        userAuthenticationCoordinator.authState.value = AuthenticationState.Unauthenticated
        loginUiState.value = LoginUiState.Success(LoginState.NeedsLogin)
        sessionRepository.signOut(params)
    }
    suspend fun register(
        params: EventParams,
        email: String,
        password: String,
        registrationData: FirstPartyRegistrationData,
        submitFunction: () -> Unit,
        remember: Boolean,
        items: ArrayList<String>) {
        registerAny(
            request = {
                // The address is validated before any account is created
                val emailCheck = emailValidator.checkExists(email)
                if (emailCheck is EmailValidationResult.Invalid) {
                    // No account call is made here, and the failure is built locally with result
                    // 403 and the validator's status inside InvalidEmail.
                    NetworkResult.Error(
                        IdmServerError(
                            errorType = IdmServerErrorType.InvalidEmail(emailCheck.status),
                            displayText = "",
                            result = 403,
                            resultName = "none",
                            resultDescription = "Zero Bounce validation failed"
                        )
                    )
                } else {
                    // This is reached for every validator result other than Invalid.
                    sessionRepository.registerAccount(email, password, params, remember, registrationData, items)
                }
            }) {
                // Server errors (the e-mail already in use among them) go back to the form.
                submitFunction.invoke()
            }
    }
}
