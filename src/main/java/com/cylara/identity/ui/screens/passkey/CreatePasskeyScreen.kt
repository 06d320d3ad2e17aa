/*
 * Runs the passkey-creation step, where the user either starts creation through a
 * platform-supplied handler or skips straight to the after-sign-in navigation. The view model's
 * state drives the page: Loading shows the loader on the shared layout. An effect keyed on the
 * state pushes the success screen on Success, or the error screen on any Error except a user
 * cancellation.
 */
package com.cylara.identity.ui.screens.passkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.state.State
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalPlatformDependencies
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.viewmodels.CreatePasskeyViewModel

class CreatePasskeyScreen : IdentityScreen(pageName = PageName.CREATE_PASSKEY) {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val platformDependencies = LocalPlatformDependencies.current
        val navigationHandler = rememberNavigationHandler()
        val viewModel: CreatePasskeyViewModel = rememberViewModel()
        // The handler is built from the view model and kept across recompositions; a new one is
        // made only if the view model instance changes.
        val provider = remember(viewModel) { platformDependencies.createPasskeyHandler(viewModel) }
        val state by viewModel.viewModelState.collectAsStateWithLifecycle()
        val screenStrings = LocalStrings.current.createPasskey
        val isLoading = state is State.Loading
        BasePasskeyScreenContent(
            screenStrings = screenStrings,
            showLoader = isLoading,
            firstBtnsAction = {
                clickAction(viewModel, label = "Create Passkey CTA") {
                    // Starts creation; the outcome comes back only through viewModelState and is
                    // handled by the effect below.
                    viewModel.initialize(provider)
                }
            },
            secondBtnsAction = {
                clickAction(
                    viewModel = viewModel,
                    label = "Create Passkey Skip For Now CTA"
                ) {
                    navigationHandler.navigateAfterAuth(pageName)
                }
            },
            modifier = Modifier.screenTestTag(viewModel)
        )
        LaunchedEffect(Unit) { viewModel.trackPageView() }
        // Re-runs each time state changes, so navigation follows each new state value rather than
        // each recomposition.
        LaunchedEffect(state) {
            // Copying the delegated state into a local lets when smart-cast it to State.Error and
            // read error and errorSystem.
            when (val currentState = state) {
                is State.Success -> {
                    navigator.push(CreatePasskeySuccessScreen())
                }

                is State.Error -> {
                    val error = currentState.error
                    // A cancellation by the user is not shown as an error; the create page stays,
                    // with both buttons still available.
                    if (error != PasskeyError.RequestCancelledByUser) {
                        navigator.push(
                            CreatePasskeyErrorScreen(error as IdmError, currentState.errorSystem)
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}
