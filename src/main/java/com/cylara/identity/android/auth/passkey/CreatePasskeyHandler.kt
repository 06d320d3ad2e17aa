/*
 * Registers a new passkey with Android Credential Manager when the server's init response arrives,
 * and reports the outcome to CreatePasskeyViewModel. onInitResponse starts a coroutine on the
 * given lifecycle scope and turns the init response into creation request JSON. It then hands the
 * parsed registration result to the view model. Failures are sorted by exception type and DOM
 * exception message into a PasskeyError, or into none. The factory at the end returns the handler
 * as a PasskeyHandler.
 */
package com.cylara.identity.android.auth.passkey

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.lifecycle.LifecycleCoroutineScope
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.android.auth.passkey.ext.base64Encode
import com.cylara.identity.android.auth.passkey.ext.toCreationRequestJson
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.passkey.PasskeyCreationResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import kotlinx.coroutines.launch

internal class CreatePasskeyHandler(
    val activity: IdentityActivity,
    val viewModel: CreatePasskeyViewModel,
    val scope: LifecycleCoroutineScope,
) : PasskeyHandler {

    /**
     * Built from the activity on first use, then kept for the handler's life.
     */
    private val credentialManager by lazy {
        CredentialManager.create(activity)
    }

    override fun onInitResponse(data: PasskeyInitResponse) {

        scope.launch {

            try {

                // Suspends until the user finishes the system prompt. If another response type
                // comes back, the cast throws and the error lands in the catch below.
                val createResponse = credentialManager.createCredential(
                    context = activity,
                    request = CreatePublicKeyCredentialRequest(data.toCreationRequestJson()),
                ) as CreatePublicKeyCredentialResponse

                viewModel.onCreationResponse(createResponse.parseCreationResponse())
            } catch (ex: Throwable) {

                val dome = ex as? CreatePublicKeyCredentialDomException

                // Either exact DOM message counts as a cancel, as does
                // CreateCredentialCancellationException. Any other wording falls through.
                val isCreationOrUserCancellationError = dome?.message == "Unable to create key during registration"
                    || dome?.message == "User canceled the request"

                val error = when {
                    ex is CreateCredentialCancellationException || isCreationOrUserCancellationError -> {
                        PasskeyError.RequestCancelledByUser
                    }

                    // Matched by substring, so any longer message containing this phrase still
                    // maps to PasskeyAlreadyRegistered.
                    dome?.message?.contains(
                        "One of the excluded credentials exists on the local device"
                    ) == true -> {
                        PasskeyError.PasskeyAlreadyRegistered
                    }

                    else -> {
                        null
                    }
                }

                // With no mapped error, the one-argument overload reports only the message. A null
                // message becomes an empty string.
                error?.let {
                    viewModel.onCreationFailed(ex.message.orEmpty(), it)
                } ?: viewModel.onCreationFailed(ex.message.orEmpty())
            }
        }
    }

    private fun CreatePublicKeyCredentialResponse.parseCreationResponse(): PasskeyCreationResponse {

        val model = try {

            registrationResponseJson.parseJson<PasskeyCreationResponse>().getOrThrow()
        } catch (err: Throwable) {

            // Any failure while decoding the registration JSON is rethrown as ParseException,
            // which the catch in onInitResponse then reports.
            throw ParseException(err)
        }

        // Only attestationObject goes through base64Encode. The id, type, rawId and clientDataJSON
        // fields are copied unchanged.
        val attestationObject = model.response.attestationObject.base64Encode()

        return PasskeyCreationResponse(
            id = model.id,
            type = model.type,
            rawId = model.rawId,
            response = PasskeyCreationResponse.Response(
                clientDataJSON = model.response.clientDataJSON,
                attestationObject = attestationObject,
            ),
        )
    }
}


internal fun createCreatePasskeyHandler(
    activity: IdentityActivity,
    viewModel: CreatePasskeyViewModel,
    scope: LifecycleCoroutineScope,
): PasskeyHandler {
    return CreatePasskeyHandler(activity, viewModel, scope)
}
