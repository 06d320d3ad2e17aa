/*
 * Shows the password step of sign-in for a fixed email and sends the user onward when sign-in
 * succeeds. The email is stored on a LoginViewModel. The submit-enabled flag and the coordinator's
 * UI state are collected as Compose state and passed to LoginScreenContent with local error flags
 * and a dialog message. A keyed effect watches the coordinator state. Success clears the dialog
 * and navigates once the user is logged in, while errors set a dialog message and mark the email
 * and password fields.
 */
package com.cylara.identity.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.i18n.Strings
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.ui.components.IdentitySecondaryButton
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.content.LoginScreenContent
import com.cylara.identity.viewmodels.LoginViewModel

/**
 * Login with password screen for the given email.
 */
class LoginWithPasswordScreen(
    private val email: String
) : IdentityScreen(
    pageName = PageName.LOGIN_WITH_PASSWORD
) {
    
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig {
        return defaultTopAppBarConfig()
    }
    
    @Composable
    override fun Content() {
        val translations = LocalStrings.current
        val viewModel: LoginViewModel = rememberViewModel(email)
        // Keyed on the view model instance, so setEmail runs once per instance rather than on
        // every recomposition.
        remember(viewModel) { viewModel.setEmail(email) }
        val navigationHandler = rememberNavigationHandler()
        val errorHandler = rememberErrorHandler(
            viewModel = viewModel,
            errorType = ErrorType.SIGN_IN
        )
        
        // Error state
        var emailError by remember { mutableStateOf(false) }
        // The field flags survive recomposition and are reset only by the two clearing lambdas
        // passed to LoginScreenContent, not by later UI states.
        var passwordError by remember { mutableStateOf(false) }
        // A null value means no dialog. The effect below sets it on Error and clears it for every
        // other state.
        var dialogMessage by remember { mutableStateOf<String?>(null) }
        
        // Starts as false until the view model emits, so submit is disabled on first frame.
        val loginState by viewModel.isSubmitButtonEnabled.collectAsStateWithLifecycle(false)
        val uiState by viewModel.emailAuthCoordinator.uiState.collectAsStateWithLifecycle()
        
        // Readers recompose only when the loading flag flips, not on every uiState emission such
        // as Error followed by another Error.
        val showLoading by remember { derivedStateOf { uiState is LoginUiState.Loading } }
        
        // Arguments are positional. showLoading fills two consecutive parameters and viewModel
        // fills three separate ones.
        LoginScreenContent(
            translations.loginWithPassword.title,
            dialogMessage,
            translations.loginWithPassword.submitButton,
            loginState,
            showLoading,
            showLoading,
            emailError,
            passwordError,
            { emailError = false },
            { passwordError = false },
            viewModel::continueWithEmailAndPassword,
            {
                // Both navigation buttons are disabled while loading, so the user can't leave the
                // screen during a pending request.
                IdentitySecondaryButton(
                    text = translations.loginWithPassword.otherLoginOptions,
                    onClick = { navigationHandler.navigateToLogin() },
                    enabled = !showLoading,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .testTag("OtherLoginOptionsButton")
                )
                IdentityTertiaryButton(
                    text = translations.commonAuthentication.forgotPassword,
                    onClick = { navigationHandler.navigateToForgotPassword() },
                    enabled = !showLoading,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .testTag("IdentityForgotPasswordButton")
                )
            },
            viewModel,
            viewModel,
            viewModel,
            Modifier.screenTestTag(viewModel)
        )
        
        // Track page view
        LaunchedEffect(Unit) {
            // The Unit key makes this run once when Content enters composition, not on each
            // recomposition.
            viewModel.trackPageView()
        }
        
        // Handle login state
        LaunchedEffect(uiState) {
            // Capturing the delegated uiState into a local value allows smart casts. Because the
            // effect is keyed on uiState, it restarts for each new state value.
            when (val currentState = uiState) {
                is LoginUiState.Success -> {
                    dialogMessage = null
                    // A Success that isn't LoggedIn only clears the dialog and stays on this
                    // screen.
                    if (currentState.loginState is LoginState.LoggedIn) {
                        navigationHandler.navigateAfterAuth(pageName, AuthenticationFlow.LOGIN, SignInType.EMAIL)
                    }
                }

                is LoginUiState.Error -> {
                    // Show error dialog if password is incorrect or other error
                    dialogMessage = errorHandler.handleServerError(currentState.errorType)

                    // AuthenticationFailed marks both fields, while InvalidEmail and UserExists
                    // mark only the email field. Any other error shows only the dialog.
                    when (currentState.errorType) {
                        is IdmServerErrorType.AuthenticationFailed -> {
                            emailError = true
                            passwordError = true
                        }
                        is IdmServerErrorType.InvalidEmail,
                        is IdmServerErrorType.UserExists -> {
                            emailError = true
                        }
                        else -> {}
                    }
                }
                else -> {
                    // Loading and any other non-result state clear the dialog, so an old message
                    // doesn't stay visible during a new attempt.
                    dialogMessage = null
                }
            }
        }
    }
}
