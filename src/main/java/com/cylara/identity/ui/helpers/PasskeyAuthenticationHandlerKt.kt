/*
 * Connects a passkey view model to a screen. It starts the model with the platform's passkey
 * prompt, collects its state in a lifecycle-aware way, and reacts to each new state. Success
 * continues navigation as a passkey login, and loading clears the shown error. The state is
 * returned for the screen to render.
 */
package com.cylara.identity.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.state.State
import com.cylara.identity.ui.providers.LocalPlatformDependencies
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel

@Composable
fun passkeyAuthenticationHandler(
    pageName: PageName,
    authenticationViewModel: PasskeyAuthenticationViewModel,
    clearError: () -> Unit,
    showError: (error: Any?) -> Unit
): androidx.compose.runtime.State<State<*, *>> {
    val navigator = rememberNavigationHandler()
    val platform = LocalPlatformDependencies.current
    // The screen offers the user's passkey once it opens, through the platform's prompt.
    LaunchedEffect(authenticationViewModel) { authenticationViewModel.initialize(platform.passkeyAuthenticationHandler(authenticationViewModel)) }
    val state =
        authenticationViewModel.state.collectAsStateWithLifecycle()
    // Runs again only when the state value changes, so an equal state does not navigate or show an
    // error twice.
    LaunchedEffect(state.value) {
        when (val nonNullState = state.value) {
            is State.Success ->
                navigator.navigateAfterAuth(pageName, AuthenticationFlow.LOGIN, SignInType.PASSKEY)

            is State.Error -> {
                val error = nonNullState.error
                // Cancellation and a failed automatic prompt stay silent, and any other error goes
                // to showError.
                if (error != PasskeyError.AutomaticPromptFailure && error != PasskeyError.RequestCancelledByUser) {
                    showError(error)
                }
            }

            State.Loading -> clearError()
            State.Idle -> Unit
        }
    }
    // Remembered without keys, so the same read-only view of the collected state is returned on
    // every recomposition.
    return remember { derivedStateOf { state.value } }
}
