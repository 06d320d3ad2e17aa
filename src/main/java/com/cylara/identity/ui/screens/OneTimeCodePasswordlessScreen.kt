/*
 * Compose screen for signing in with a one-time code sent to an email address, with no password.
 * It pushes the constructor's auth id and email into a Koin-provided view model once, then
 * collects three view model flows: whether submit is enabled, the state of the code request, and
 * the events from code submission. Local Compose state holds the typed code, the error text, a
 * flag that wipes the input and a navigate-away flag. Effects turn request and submission outcomes
 * into that state. Resending empties the input and asks for a new code, while a logged-in result
 * navigates onward.
 */
package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.i18n.Strings
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.screens.content.OneTimeCodePasswordlessScreenContent
import com.cylara.identity.ui.components.IdentityLoadingDialog
import com.cylara.identity.ui.components.IdentityLoadingDialogState
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.emailonly.OneTimeCodeAuthViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class OneTimeCodePasswordlessScreen(
    private val oneTimeCodeAuthId: String,
    private val email: String
) : IdentityScreen(PageName.ENTER_ONE_TIME_CODE_PASSWORDLESS) {

    @Composable
    override fun Content() {
        val strings = LocalStrings.current

        // The screen's page name is passed as a construction parameter, so the view model is built
        // for this page.
        val viewModel = koinViewModel<OneTimeCodeAuthViewModel> { parametersOf(pageName) }
        val navigationHandler = rememberNavigationHandler()
        val errorHandler = rememberErrorHandler(viewModel, errorType = ErrorType.ONE_TIME_CODE)

        // Keyed on Unit, this runs only on the first composition, so recomposition never
        // overwrites the coordinator id or the email after they are seeded.
        LaunchedEffect(Unit) {
            viewModel.coordinator.oneTimeCodeAuthId = oneTimeCodeAuthId
            viewModel.email.value = email
        }

        val isSubmitEnabled by viewModel.isButtonEnabled.collectAsStateWithLifecycle()
        val requestState by viewModel.otcState.collectAsStateWithLifecycle()
        val oneTimeCodeState by viewModel.otcEvents.collectAsStateWithLifecycle()

        // Reading the delegated flow state inside derivedStateOf lets it update without remember
        // keys, and recomposition happens only when the boolean flips.
        val isRequestLoading by remember {
            derivedStateOf { requestState is State.Loading }
        }

        val oneTimeCodeLoading by remember {
            derivedStateOf { oneTimeCodeState is LoginUiState.Loading }
        }

        // This is true while either a resend or a submission is in flight; it drives the dialog
        // flag and blocks back presses.
        val isFormLoading by remember {
            derivedStateOf { oneTimeCodeLoading || isRequestLoading }
        }

        // This is set only when a code request succeeds, and every onClearError call resets it.
        var shouldNavigateAway by remember { mutableStateOf(false) }
        var errorMessage by remember { mutableStateOf<String?>(null) }

        // Helper to clear error
        val onClearError = remember {
            {
                errorMessage = null
                shouldNavigateAway = false
            }
        }

        var code by remember { mutableStateOf("") }
        // This tells the content to wipe its input; resend and submission errors set it, and
        // typing or clearing the error resets it.
        var clearCode by remember { mutableStateOf(false) }

        /**
         * Updates the Code state
         */
        val onCodeUpdate =
            remember(viewModel) {
                { updatedCode: String ->
                    code = updatedCode
                    clearCode = false
                    // The typed code is mirrored into the view model, which reads it on submit.
                    viewModel.oneTimeCode.value = updatedCode
                }
            }

        OneTimeCodePasswordlessScreenContent(
            email = email,
            errorMessage = errorMessage,
            isSubmitEnabled = isSubmitEnabled,
            isFormLoading = oneTimeCodeLoading,
            isDialogLoading = isFormLoading,
            code = code,
            clearCode = clearCode,
            onClearError = {
                onClearError()
                clearCode = false
            },
            onCodeUpdate = onCodeUpdate,
            shouldNavigateAway = shouldNavigateAway,
            onCodeAutoSubmit = {
                onClearError()
                viewModel.submitOneTimeCode()
            },
            onResendCodeClick = {
                onClearError()
                onCodeUpdate("")
                clearCode = true
                viewModel.requestOneTimeCode()
            },
            onLoginWithPassword = { navigationHandler.navigateToLoginWithPassword(email) },
            onContactUs = { navigationHandler.navigateToContactSupport() },
            onBackPressed = {
                if (!isFormLoading) {
                    // Back is ignored while loading, so the user cannot leave mid-request.
                    navigationHandler.handleBackPress()
                }
            },
            modifier = Modifier.screenTestTag(viewModel)
        )

        // This overlay shows only during a resend, not while a code is being submitted.
        if (isRequestLoading) {
            IdentityLoadingDialog(
                IdentityLoadingDialogState.Loading(strings.oneTimeCodePasswordless.sendingCode),
                false
            )
        }

        // This reruns on each new request state; an error becomes the shown message, and success
        // raises the navigate-away flag.
        LaunchedEffect(requestState) {
            when (val state = requestState) {
                is State.Error -> {
                    errorMessage = errorHandler.showError(state.error as IdmError)
                }
                is State.Success -> {
                    shouldNavigateAway = true
                }
                else -> Unit
            }
        }

        LaunchedEffect(oneTimeCodeState) {
            when (val state = oneTimeCodeState) {
                is LoginUiState.Error -> {
                    // After a failed submission, the server error type is mapped to a message and
                    // the code is emptied so the user types it again.
                    errorMessage = errorHandler.handleServerError(state.errorType)
                    onCodeUpdate("")
                    clearCode = true
                }
                is LoginUiState.Success -> {
                    errorMessage = null

                    // Navigation happens only for a LoggedIn result; any other login state leaves
                    // the user on this screen with no error.
                    if (state.loginState is LoginState.LoggedIn) {
                        navigationHandler.navigateAfterAuth(
                            pageName,
                            AuthenticationFlow.LOGIN,
                            SignInType.EMAIL_ONLY
                        )
                    }
                }
                else -> {
                    // For loading or any other non-terminal event, the previous error and the
                    // navigate-away flag are dropped.
                    onClearError()
                }
            }
        }

        // Keyed on Unit, this records the page view once per entry into composition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }
    }

    /**
     * The default bar is used no matter which translations are passed in.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()
}
