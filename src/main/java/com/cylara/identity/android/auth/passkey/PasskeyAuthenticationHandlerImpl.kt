/*
 * Signs the user in with an existing passkey through Android Credential Manager once the server's
 * init response arrives. onInitResponse builds a public-key get option from the init data and
 * waits for the user's choice in a coroutine on the lifecycle scope. It then sends the parsed
 * assertion to PasskeyAuthenticationViewModel. Errors map to NoPasskeyAvailable or
 * RequestCancelledByUser by exception type, API level and DOM message. Anything else goes to the
 * view model's challenge callback as text.
 */
package com.cylara.identity.android.auth.passkey

import android.os.Build
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.lifecycle.LifecycleCoroutineScope
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.android.auth.passkey.ext.base64Encode
import com.cylara.identity.android.auth.passkey.ext.toAuthenticationRequestJson
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.passkey.PasskeyAuthenticationResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import kotlinx.coroutines.launch

internal class PasskeyAuthenticationHandlerImpl(
    val activity: IdentityActivity,
    val viewModel: PasskeyAuthenticationViewModel,
    val scope: LifecycleCoroutineScope,
) : PasskeyHandler {

    /**
     * Built from the activity on first access and reused for later calls.
     */
    private val credentialManager by lazy {
        CredentialManager.create(activity)
    }

    override fun onInitResponse(data: PasskeyInitResponse) {

        scope.launch {

            try {

                // Wraps the request JSON derived from the init data, and is the only option in the
                // request below.
                val options = GetPublicKeyCredentialOption(
                    data.toAuthenticationRequestJson(),
                )

                val response = credentialManager.getCredential(
                    context = activity,
                    request = GetCredentialRequest(listOf(options)),
                )

                val credential = response.credential

                when (credential) {
                    // Password credentials are not handled here.
                    is PasswordCredential -> {}

                    is PublicKeyCredential -> {

                        val authenticationResponse = credential.parseAuthenticationResponse()

                        viewModel.onAuthenticationResponse(authenticationResponse)
                    }

                    else -> {

                        // Unexpected credential type: hand its description to the view model.
                        viewModel.onChallengeReceived(response.credential.toString())
                    }
                }
            } catch (ex: Throwable) {

                // SDK_INT 33 gives true and 34 gives false. The flag matters only for the
                // NoCredentialException branch below.
                val isPreApi34 = Build.VERSION.SDK_INT < 34

                val dome = ex as? GetPublicKeyCredentialDomException

                // Either exact DOM message counts as a cancel. A DOM exception with any other
                // wording maps to no error.
                val isCancellationOrNoCredentialOrCorrectApiCancellationError =
                    dome?.message == "None of the allowed credentials can be authenticated"
                        || dome?.message == "User canceled the request"

                // Order matters here. Below API 34, a NoCredentialException hits the first branch
                // and becomes NoPasskeyAvailable. On API 34 or later, the same exception skips
                // that branch and is treated as a cancel in the next one.
                val error = when {
                    (ex is NoCredentialException && isPreApi34) -> {
                        PasskeyError.NoPasskeyAvailable
                    }

                    ex is GetCredentialCancellationException || ex is NoCredentialException ||
                        isCancellationOrNoCredentialOrCorrectApiCancellationError
                    -> {
                        PasskeyError.RequestCancelledByUser
                    }

                    else -> {
                        null
                    }
                }

                // An unmapped error goes to onChallengeReceived instead of onAuthenticationFailed,
                // carrying its message or an empty string if the message is null.
                error?.let {
                    viewModel.onAuthenticationFailed(ex.message.orEmpty(), it)
                } ?: viewModel.onChallengeReceived(ex.message.orEmpty())
            }
        }
    }

    private fun PublicKeyCredential.parseAuthenticationResponse(): PasskeyAuthenticationResponse {

        val model = try {

            authenticationResponseJson.parseJson<PasskeyAuthenticationResponse>().getOrThrow()
        } catch (err: Throwable) {

            // Thrown inside the try of onInitResponse, so it reaches the catch there and, matching
            // no branch, ends in onChallengeReceived.
            throw ParseException(err)
        }

        // authenticatorData and signature are re-encoded with base64Encode. The rawId,
        // clientDataJSON and userHandle fields pass through unchanged.
        val authenticatorData = model.response.authenticatorData.base64Encode()

        val signature = model.response.signature.base64Encode()

        return PasskeyAuthenticationResponse(
            rawId = model.rawId,
            response = PasskeyAuthenticationResponse.Response(
                clientDataJSON = model.response.clientDataJSON,
                authenticatorData = authenticatorData,
                signature = signature,
                userHandle = model.response.userHandle,
            ),
        )
    }
}
