/*
 * Shows the first-party profile creation screen and connects it to its view model. The auth
 * coordinator's UI state is collected with lifecycle awareness. Loading becomes a spinner flag,
 * and Error becomes a localized message for the content composable. Separate effects prefill the
 * email, track the page view, navigate once logged in and log each error state.
 */
package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.ext.getServerErrorMessage
import com.cylara.identity.i18n.Strings
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.content.CreateProfileFirstPartyContent
import com.cylara.identity.viewmodels.createprofile.CreateProfileFirstPartyViewModel

/**
 * When non-null, the email field is hidden and this value is pushed into the view model instead.
 */
class CreateProfileFirstPartyScreen(
    val prefilledEmail: String?,
) : IdentityScreen(
    pageName = PageName.CREATE_PROFILE_FIRST_PARTY,
) {
    @Composable
    override fun Content() {
        val strings = LocalStrings.current
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val navigationHandler = rememberNavigationHandler()

        val viewModel = rememberViewModel<CreateProfileFirstPartyViewModel>()

        val uiState by viewModel.authCoordinator.uiState.collectAsStateWithLifecycle()

        // Copying the delegated state into a plain local lets the `when` and `is` checks below
        // smart-cast it.
        val currentUiState = uiState

        // Derive error message for presentation layer
        val errorMessage: String? by rememberUpdatedState(
            when (val state = currentUiState) {
                is LoginUiState.Error -> strings.getServerErrorMessage(state.errorType)
                else -> null
            },
        )

        // Sign-up clears focus before calling register. Sign-in hides the keyboard, whose
        // controller may be null, and then opens login.
        CreateProfileFirstPartyContent(
            errorMessage = errorMessage,
            model = viewModel,
            navigationHandler = navigationHandler,
            isLoading = currentUiState is LoginUiState.Loading,
            onSignUpClick = {
                focusManager.clearFocus()
                viewModel.register()
            },
            onClickSignIn = {
                keyboardController?.hide()
                navigationHandler.navigateToLogin()
            },
            showEmailTextField = prefilledEmail == null,
            modifier = Modifier.screenTestTag(viewModel),
        )

        // Prefill the email when one was passed in
        LaunchedEffect(Unit) {
            // This effect is keyed on Unit, so it runs only when the screen enters composition. A
            // null email leaves the field for the user to fill in.
            prefilledEmail?.let { viewModel.setEmail(it) }
        }

        // Runs once when the screen enters composition
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }

        // Navigate on once the user is logged in
        LaunchedEffect(currentUiState.loginState) {
            // This effect restarts whenever loginState changes. Any state other than LoggedIn does
            // nothing.
            if (uiState.loginState is LoginState.LoggedIn) {
                // Hands this screen's page name to the navigator, tagged as an email registration
                // flow.
                navigationHandler.navigateAfterAuth(pageName, AuthenticationFlow.REGISTRATION, SignInType.EMAIL)
            }
        }

        // Log registration error once when uiState becomes Error
        LaunchedEffect(currentUiState) {
            // Keyed on the whole UI state, so a new Error value relaunches the effect and logs
            // again. An equal state does not relaunch it.
            val state = uiState
            if (state is LoginUiState.Error) {
                val errorMessage = strings.getServerErrorMessage(state.errorType)
                // Logs the same localized text the user sees, as an IDM registration error.
                viewModel.logError(errorMessage, ErrorType.REGISTRATION, ErrorSystem.IDM, null)
            }
        }
    }

    /**
     * The translations argument is ignored, and the default bar is always used.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()
}
