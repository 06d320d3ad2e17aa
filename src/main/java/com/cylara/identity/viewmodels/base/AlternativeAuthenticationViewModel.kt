/*
 * Contract for third-party sign-in: flags for which methods are on, calls that pass a provider's
 * ID token and optional auth code, flows reporting outcomes, and calls that inject errors.
 */
package com.cylara.identity.viewmodels.base

import com.cylara.identity.state.State
import kotlinx.coroutines.flow.Flow

interface AlternativeAuthenticationViewModel {

    val isGoogleEnabled: Boolean
    val isAppleEnabled: Boolean
    val isNativeAuthEnabled: Boolean

    fun continueWithGoogle(idToken: String, authCode: String?)
    fun continueWithApple(idToken: String, authCode: String?)

    fun observeSignInSuccess(): Flow<State<*, *>>
    fun observeSignInError(): Flow<State<*, *>>

    fun emitAuthError(errorMessage: String?)
    fun emitUnknownAuthError()
}
