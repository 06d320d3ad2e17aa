/*
 * Shows the profile step that follows a third-party sign-in and registers the user with that
 * sign-in's token. Content reads the auth state and submit-button state from the view model and
 * passes both to the content composable. Submitting starts registration, server errors go to an
 * error handler set up for registration, and a LoggedIn state moves the user on.
 */
package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.i18n.Strings
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.screens.content.CreateProfileThirdPartyContent
import com.cylara.identity.viewmodels.createprofile.CreateProfileThirdPartyViewModel

/**
 * The base screen's page name comes from signInType, token is sent only at submit, and displayName
 * is only shown by the content.
 */
class CreateProfileThirdPartyScreen(
    val signInType: SignInType,
    val token: String,
    val displayName: String?,
) : IdentityScreen(signInType.asPageName) {

    /**
     * Every translation set gets the same default top bar.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()

    @Composable
    override fun Content() {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val navigationHandler = rememberNavigationHandler()
        val viewModel: CreateProfileThirdPartyViewModel = rememberViewModel()
        // Server errors are reported under the IDM system and the REGISTRATION error type.
        val errorHandler =
            rememberErrorHandler(viewModel, ErrorSystem.IDM, ErrorType.REGISTRATION)

        // Both states are collected only while the lifecycle is at least STARTED, so updates
        // arrive only while the screen is visible.
        val loginUiState by viewModel.authState.collectAsStateWithLifecycle()
        val isSubmitButtonEnabled by viewModel.isSubmitButtonEnabled.collectAsStateWithLifecycle()
        // On submit, focus is cleared and the keyboard hidden before registering: APPLE calls
        // registerApple with a null second argument, and any other sign-in type calls
        // registerGoogle.
        CreateProfileThirdPartyContent(
            signInType = signInType,
            displayName = displayName,
            isSubmitButtonEnabled = isSubmitButtonEnabled,
            loginUiState = loginUiState,
            viewModel = viewModel,
            navigationHandler = navigationHandler,
            onError = { errorHandler.handleServerError(it) },
            onSubmit = {
                focusManager.clearFocus()
                keyboardController?.hide()
                if (signInType == SignInType.APPLE) viewModel.registerApple(token, null) else viewModel.registerGoogle(token)
            },
            modifier = Modifier.screenTestTag(viewModel),
        )

        // Leave the registration flow once the third-party login has completed
        LaunchedEffect(loginUiState) {
            // The effect restarts on each new loginUiState, but only LoggedIn acts, and every
            // other state is ignored.
            when (loginUiState.loginState) {

                is LoginState.LoggedIn -> {
                    // The navigation call gets this screen's pageName and the REGISTRATION flow.
                    navigationHandler.navigateAfterAuth(
                        pageName = pageName,
                        authFlow = AuthenticationFlow.REGISTRATION,
                        signInType = signInType,
                    )
                }
                else -> { }
            }
        }
    }
}
