package com.cylara.identity.android.auth.google

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

/**
 * Registers the One Tap result launcher on the activity (so it must run before the activity is
 * started). The answer goes to whichever view model started the sign-in, held in the shared state.
 */
fun createGoogleAuthLauncher(activity: IdentityActivity): GoogleAuthLauncherImpl {
    val state: AtomicRef<AlternativeAuthenticationViewModel?> = atomic(null)
    val client = Identity.getSignInClient(activity)
    // registerForActivityResult throws once the activity is STARTED, hence the call before start;
    // with no model in state, the result is dropped.
    val launcher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        val model = state.value ?: return@registerForActivityResult
        // A closed picker is not an error: nothing is reported.
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // getSignInCredentialFromIntent throws ApiException on an unusable intent, and that is
        // reported as an auth error.
        try {
            val idToken = client.getSignInCredentialFromIntent(result.data).googleIdToken
            if (idToken != null) {
                model.continueWithGoogle(idToken, null)
            } else {
                model.emitUnknownAuthError()
            }
        } catch (e: ApiException) {
            model.emitAuthError(e.message)
        }
    }
    return GoogleAuthLauncherImpl(launcher, client, activity, state)
}

/**
 * A failed One Tap request is reported to the view model that started it.
 */
internal class GoogleSignInFailureCallback(
    private val state: AtomicRef<AlternativeAuthenticationViewModel?>,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // With no model set, the failure is dropped.
        state.value?.emitAuthError(exception.message)
    }
}
