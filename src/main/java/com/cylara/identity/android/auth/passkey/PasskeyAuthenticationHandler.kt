/*
 * Builds a PasskeyAuthenticationHandlerImpl for the given activity, view model and lifecycle
 * scope, and exposes it only as a PasskeyHandler.
 */
package com.cylara.identity.android.auth.passkey

import androidx.lifecycle.LifecycleCoroutineScope
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel

internal fun createPasskeyAuthenticationHandler(
    activity: IdentityActivity,
    viewModel: PasskeyAuthenticationViewModel,
    scope: LifecycleCoroutineScope,
): PasskeyHandler {
    return PasskeyAuthenticationHandlerImpl(activity, viewModel, scope)
}
