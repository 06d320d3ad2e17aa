/*
 * Declares the callbacks a passkey sign-in screen sends to its view model: a failure with a
 * message and an error, a received challenge, and the authentication response.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.passkey.PasskeyAuthenticationResponse
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.viewmodels.passkey.BasePasskeyViewModel

interface PasskeyAuthenticationViewModel :
    BasePasskeyViewModel<ProfileModel> {
    fun onAuthenticationFailed(
        message: String,
        error: PasskeyError,
    )

    fun onChallengeReceived(challenge: String)

    fun onAuthenticationResponse(response: PasskeyAuthenticationResponse)
}
