/*
 * Routes Google and Apple sign-in states to navigation or error display inside Compose.
 * socialAuthenticationHandler collects two state flows from the view model. Each change in either
 * value starts a LaunchedEffect that hands the value, with its SignInType, to handleAuthState.
 * That function clears the error on Loading, navigates after a login on Success, and on Error
 * either opens profile creation or calls showError with an ErrorSystem. The returned State is true
 * while either flow is Loading.
 */
package com.cylara.identity.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.coordinators.auth.ThirdPartyAuthError
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.state.State
import com.cylara.identity.ui.screens.CreateProfileThirdPartyScreen
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import com.cylara.identity.viewmodels.base.BaseAuthenticationViewModel

internal fun handleAuthState(
    clearError: () -> Unit,
    handler: NavigationHandler,
    pageName: PageName,
    showError: (IdmServerErrorType?, ErrorSystem) -> Unit,
    state: State<*, *>,
    type: SignInType
) {
    when (state) {
        is State.Loading -> clearError()
        is State.Success -> handler.navigateAfterAuth(
            pageName = pageName,
            authFlow = AuthenticationFlow.LOGIN,
            signInType = type,
        )

        is State.Error -> {
            // Only APPLE and GOOGLE get their own ErrorSystem; any other SignInType is reported as
            // IDM.
            val system = when (type) {
                SignInType.APPLE -> ErrorSystem.APPLE
                SignInType.GOOGLE -> ErrorSystem.GOOGLE
                else -> ErrorSystem.IDM
            }
            // Error states must carry a ThirdPartyAuthError; any other error type makes this cast
            // throw.
            when (val error = state.error as ThirdPartyAuthError) {
                is ThirdPartyAuthError.ProfileNotFound -> {
                    // A missing profile is not shown as an error: the token and email from the
                    // failed sign-in go to the third-party profile creation screen.
                    val screen = CreateProfileThirdPartyScreen(
                        type,
                        error.token,
                        error.email
                    )
                    handler.navigator.push(screen)
                }

                is ThirdPartyAuthError.GotAnException -> showError(
                    IdmServerErrorType.Other(error.errorMessage),
                    system
                )

                // UnknownError, like a ServerError without a type, is reported as Other with a
                // null message.
                ThirdPartyAuthError.UnknownError -> showError(
                    IdmServerErrorType.Other(
                        null
                    ), system
                )

                is ThirdPartyAuthError.ServerError -> showError(
                    error.serverErrorType
                        ?: IdmServerErrorType.Other(null), system
                )
            }
        }

        is State.Idle -> {}
    }
}

/**
 * Reacts to the Google and Apple sign-in states of [viewModel] and exposes whether
 * either sign-in is currently in progress.
 */
@Composable
fun socialAuthenticationHandler(
    pageName: PageName,
    viewModel: AlternativeAuthenticationViewModel,
    clearError: () -> Unit,
    showError: (IdmServerErrorType?, ErrorSystem) -> Unit,
): androidx.compose.runtime.State<Boolean> {
    val handler = rememberNavigationHandler()
    val googleState = viewModel.observeSignInError().collectAsStateWithLifecycle(State.Idle)
    val appleState = viewModel.observeSignInSuccess().collectAsStateWithLifecycle(State.Idle)

    // The effect is keyed on the value, so it restarts only when the collected state changes; an
    // equal repeated state is not handled twice.
    LaunchedEffect(googleState.value) {
        handleAuthState(clearError, handler, pageName, showError, googleState.value, SignInType.GOOGLE)
    }

    LaunchedEffect(appleState.value) {
        handleAuthState(clearError, handler, pageName, showError, appleState.value, SignInType.APPLE)
    }

    // remember keeps one derived state across recompositions; it reads both collected states, so
    // it updates when either one changes.
    return remember {
        derivedStateOf {
            googleState.value is State.Loading || appleState.value is State.Loading
        }
    }
}

/**
 * Delegates with the view model's own pageName.
 */
@Composable
fun socialAuthenticationHandler(
    viewModel: BaseAuthenticationViewModel,
    clearError: () -> Unit,
    showError: (IdmServerErrorType?, ErrorSystem) -> Unit,
): androidx.compose.runtime.State<Boolean> {
    return socialAuthenticationHandler(viewModel.pageName, viewModel, clearError, showError)
}
