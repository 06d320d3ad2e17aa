package com.cylara.identity.android.auth.google

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.social.SocialAuthenticationHandler
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Google sign-in for one view model: asks the Credential Manager for a Google id token and hands
 * it to the view model. With no Google account on offer there, it falls back to One Tap through
 * the launcher the activity registered.
 */
class GoogleAuthenticationHandler(
    @JvmField val activity: IdentityActivity,
    private val model: AlternativeAuthenticationViewModel,
    private val coroutineScope: CoroutineScope,
    private val launcher: GoogleAuthLauncherImpl,
) : SocialAuthenticationHandler {

    /**
     * Built by the factory on first use, so no Credential Manager exists until sign-in starts.
     */
    @Suppress("UNCHECKED_CAST")
    private val credentialManager: CredentialManager by lazy(GoogleCredentialManagerFactory(this) as () -> CredentialManager)

    override fun onAuthenticationComplete() {
        // The One Tap answer, if it comes to that, goes to this handler's view model.
        launcher.state.value = model
        coroutineScope.launch {
            try {
                // Offers every Google account on the device, not only ones used before; the server
                // client id is empty when the host configured none.
                val option = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(getGoogleClientId(activity))
                    .build()
                val response = credentialManager.getCredential(
                    context = activity,
                    request = GetCredentialRequest(listOf(option)),
                )
                val credential = response.credential
                // Any other credential type counts as an unknown error, not as a cancellation.
                if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    model.continueWithGoogle(GoogleIdTokenCredential.createFrom(credential.data).idToken, null)
                } else {
                    model.emitUnknownAuthError()
                }
            } catch (e: GetCredentialCancellationException) {
                // The user closed the picker: nothing to report.
            } catch (e: NoCredentialException) {
                // The One Tap answer reaches launcher.state, which was set to this model before
                // the launch.
                GoogleOneTapSignInTask(launcher.launcher, launcher.client, activity, launcher.state).invoke()
            } catch (e: GetCredentialException) {
                // Only exceptions other than cancellation and no-credential get here, because
                // those subclasses are caught first, so the catch order matters.
                model.emitAuthError(e.message)
            }
        }
    }
}
