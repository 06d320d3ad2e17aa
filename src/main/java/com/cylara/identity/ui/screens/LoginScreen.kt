/*
 * Renders the email/password login screen and reacts to each sign-in outcome. The composable gets
 * its view model, collects the submit-enabled flag and the email coordinator's UI state, and keeps
 * three local error states: an email flag, a password flag and one overall message. An effect
 * keyed on the coordinator state turns errors into field highlights and a message, and navigates
 * onward once logged in. The social and passkey handlers write into the same overall message
 * through their callbacks. A derived busy flag combines all three sign-in methods so the other
 * controls are disabled while any method is running.
 */
package com.cylara.identity.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.ext.hasAlternativeAuthentication
import com.cylara.identity.i18n.Strings
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.AlternativeAuthenticationButtons
import com.cylara.identity.ui.components.BottomSpacer
import com.cylara.identity.ui.components.DontHaveAProfile
import com.cylara.identity.ui.components.OrDivider
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.helpers.passkeyAuthenticationHandler
import com.cylara.identity.ui.helpers.socialAuthenticationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.content.LoginScreenContent
import com.cylara.identity.viewmodels.LoginViewModel

/**
 * The NBC Identity login screen.
 *
 * Binds a [LoginViewModel], collects its state and renders [LoginScreenContent] with
 * email/password sign-in plus the optional social and passkey authentication buttons.
 * When the email login succeeds, the navigation handler moves on to the next screen.
 */
class LoginScreen : IdentityScreen(PageName.LOGIN) {
    @Composable
    override fun Content() {
        val strings = LocalStrings.current
        val viewModel = rememberViewModel<LoginViewModel>()
        val navigationHandler = rememberNavigationHandler()

        val errorFeedback = rememberErrorHandler(viewModel, errorType = ErrorType.SIGN_IN)
        // The initial value is false, so the submit button stays disabled until the flow emits.
        val isSubmitEnabled by viewModel.isSubmitButtonEnabled.collectAsStateWithLifecycle(false)
        val emailAuthCoordinator = viewModel.emailAuthCoordinator
        val emailAuthState by emailAuthCoordinator.uiState.collectAsStateWithLifecycle()

        // These states are remembered without keys, so they survive recomposition. The field flags
        // are reset only when the user edits that field.
        var emailError by remember { mutableStateOf(false) }
        var passwordError by remember { mutableStateOf(false) }
        var overallError by remember { mutableStateOf<String?>(null) }

        // When the social handler reports no error type, the fallback
        // IdmServerErrorType.Other(null) still lets handleServerError produce a message for the
        // banner.
        val socialAuthConfig = socialAuthenticationHandler(
            viewModel,
            clearError = { overallError = null },
            showError = { errorType, system -> overallError = errorFeedback.handleServerError(errorType ?: IdmServerErrorType.Other(null), errorSystem = system) },
        )

        // Both handlers' clearError callbacks reset the shared overallError, so starting one
        // method hides an error left by another.
        val passkeyConfig = passkeyAuthenticationHandler(
            pageName = viewModel.pageName,
            authenticationViewModel = viewModel,
            clearError = { overallError = null },
            showError = { error -> overallError = errorFeedback.showError(error as IdmError) },
        )

        // Keyed on the collected state, this effect restarts on each distinct state and cancels
        // the run that was in progress.
        LaunchedEffect(emailAuthState) {
            when (val state = emailAuthState) {
                is LoginUiState.Error -> {
                    // The resolved message is shown for every error type. Only the cases below
                    // also highlight fields.
                    val resolvedMessage = errorFeedback.handleServerError(state.errorType)
                    overallError = resolvedMessage

                    // Failed authentication marks both fields; email-specific errors mark only the email field.
                    when (state.errorType) {
                        is IdmServerErrorType.AuthenticationFailed -> {
                            emailError = true
                            passwordError = true
                        }
                        is IdmServerErrorType.InvalidEmail,
                        is IdmServerErrorType.UserExists -> {
                            // Email-only errors leave the password flag as it was.
                            emailError = true
                        }
                        else -> {}
                    }
                }
                is LoginUiState.Success -> {
                    // Success always clears the banner, but navigation happens only for
                    // LoginState.LoggedIn. Any other login state keeps the user on this screen.
                    overallError = null

                    if (state.loginState is LoginState.LoggedIn) {
                        navigationHandler.navigateAfterAuth(
                            pageName = PageName.LOGIN,
                            authFlow = AuthenticationFlow.LOGIN,
                            signInType = SignInType.EMAIL,
                        )
                    }
                }
                else -> {
                    // Every other state, such as loading, clears the banner when a new submit
                    // starts. The field flags persist until the user types.
                    overallError = null
                }
            }
        }

        // The delegated read of emailAuthState inside derivedStateOf is tracked, so this value
        // updates without a remember key.
        val isLoginLoading by remember { derivedStateOf { emailAuthState is LoginUiState.Loading } }

        // True while any authentication method is in progress
        val isAuthenticating by remember {
            // This is true while any method is busy. For example, if a social sign-in is running
            // (socialAuthConfig.value is true), the result is true even while the email state is
            // idle, which disables the alternative buttons and the forgot-password button.
            derivedStateOf { isLoginLoading || socialAuthConfig.value || passkeyConfig.value is State.Loading }
        }

        LoginScreenContent(
            title = strings.login.title,
            errorMessage = overallError,
            submitButtonText = strings.login.submitButton,
            isSubmitEnabled = isSubmitEnabled,
            isLoginLoading = isLoginLoading,
            isAuthenticating = isAuthenticating,
            emailError = emailError,
            passwordError = passwordError,
            onEmailChanged = { emailError = false },
            onPasswordChanged = { passwordError = false },
            onSubmit = { viewModel.continueWithEmailAndPassword() },
            bottomContent = {
                if (viewModel.hasAlternativeAuthentication) {
                    // The divider and the alternative buttons are shown only when the view model
                    // offers another authentication method.
                    OrDivider(Modifier.padding(top = 20.dp))
                    // The same view model fills both handler roles the component expects.
                    AlternativeAuthenticationButtons(
                        viewModel,
                        viewModel,
                        enabled = !isAuthenticating,
                        modifier = Modifier.padding(top = 20.dp),
                    )
                }

                IdentityTertiaryButton(
                    text = strings.commonAuthentication.forgotPassword,
                    onClick = { navigationHandler.navigateToForgotPassword() },
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .testTag("IdentityForgotPasswordButton"),
                    enabled = !isAuthenticating,
                )

                DontHaveAProfile(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    onCreateProfile = { navigationHandler.navigateToCreateProfile() },
                )

                BottomSpacer(
                    modifier = Modifier
                        .testTag("LoginScreen/Bottom"),
                )
            },
            emailViewModel = viewModel,
            passwordViewModel = viewModel,
            formViewModel = viewModel,
            modifier = Modifier.screenTestTag(viewModel),
        )

        // Keyed on Unit, the page view is tracked once each time the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }
    }

    /**
     * The translations are ignored, and the screen always uses the default app bar.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig {
        return defaultTopAppBarConfig()
    }
}
