package com.cylara.identity.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.ext.hasAlternativeAuthentication
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.OneTimeCodeAuthContext
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.AlternativeAuthenticationButtons
import com.cylara.identity.ui.components.BottomSpacer
import com.cylara.identity.ui.components.DontHaveAProfile
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.OrDivider
import com.cylara.identity.ui.components.RequiredLabel
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.input.EmailInputField
import com.cylara.identity.ui.helpers.passkeyAuthenticationHandler
import com.cylara.identity.ui.helpers.socialAuthenticationHandler
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.emailonly.LoginPasswordlessForkViewModel

/**
 * Emits nothing for a null message, so the slot collapses when there is no error; otherwise full
 * width with 8 dp vertical padding.
 */
private val errorLambda: @Composable AnimatedContentScope.(String?) -> Unit = { it: String? ->
    if (it != null) {
        IdentityErrorView(
            message = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        )
    }
}

/**
 * Login screen that asks for the user's email address.
 *
 * This screen provides:
 * - Email input
 * - Alternative authentication options (social login, passkey)
 * - A link for users without a profile
 */
class LoginPasswordlessForkScreen : IdentityScreen(PageName.PASSWORDLESS_LOGIN_FORK) {

    override fun topAppBarConfig(translations: Strings) = defaultTopAppBarConfig()

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<LoginPasswordlessForkViewModel>()
        val navigationHandler = rememberNavigationHandler()
        val errorHandler = rememberErrorHandler(viewModel, errorType = ErrorType.SIGN_IN)
        val strings = LocalStrings.current

        // Keyboard/focus management
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // UI state
        var localError by remember { mutableStateOf<String?>(null) }
        var isAttemptedSubmit by remember { mutableStateOf(false) }

        // Observe ViewModel state
        val validatedEmail = viewModel.validatedEmail.collectAsStateWithLifecycle()
        val coordinatorState = viewModel.coordinatorFlow.collectAsStateWithLifecycle()
        // Social and passkey flows clear the shared error through this, so a message from one path
        // does not linger once another starts.
        val clearLoginError = remember { { localError = null } }
        val showSocialLoginError = remember(errorHandler) {
            { error: IdmServerErrorType?, errorSystem: ErrorSystem ->
                localError = errorHandler.handleServerError(error ?: IdmServerErrorType.Other(null), ErrorType.SIGN_IN, errorSystem)
            }
        }
        val alternativeSocialLoginInProgress =
            socialAuthenticationHandler(pageName, viewModel, clearLoginError, showSocialLoginError)

        // Separate lambda for the passkey flow, with the same effect as clearLoginError.
        val clearPasskeyLoginError = remember { { localError = null } }
        // Passkey failures carry no error system, so null is passed where the social callback
        // forwards its own.
        val showPasskeyLoginError = remember(errorHandler) {
            { error: Any? ->
                localError = errorHandler.showError(error as IdmError, ErrorType.SIGN_IN)
            }
        }
        val passkeyLoginInProgress =
            passkeyAuthenticationHandler(pageName, viewModel, clearPasskeyLoginError, showPasskeyLoginError)

        val submissionInProgress = remember {
            // The submit spinner runs while the coordinator is Loading, that is while the code
            // request is in flight; Success, Error and other states leave it false.
            derivedStateOf { coordinatorState.value is State.Loading }
        }

        // One flag gates email entry and the alternative buttons, so only one sign-in path (email,
        // social or passkey) can run at a time; any of the three in progress disables the rest.
        val isAuthenticationInProgress = remember {
            derivedStateOf {
                submissionInProgress.value || alternativeSocialLoginInProgress.value || passkeyLoginInProgress.value is State.Loading
            }
        }

        // Hides the keyboard and submits the email
        val attemptSubmit = remember(keyboardController, focusManager, viewModel) {
            {
                // The keyboard is hidden and focus dropped before submitting, so the field's IME
                // and focus handling do not act during the request.
                keyboardController?.hide()
                focusManager.clearFocus()
                viewModel.requestOneTimeCode()
            }
        }

        // Main content column
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .screenTestTag(viewModel),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title
            Text(
                text = strings.loginPasswordlessFork.title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalContentColor.current,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )

            // Error banner
            AnimatedContent(
                targetState = localError,
                content = errorLambda,
            )

            // Required field label
            RequiredLabel(
                visible = true,
                modifier = Modifier.padding(top = 12.dp),
            )

            val markSubmitAttempted = remember {
                {
                    // Records that the user has tried to submit, so the email field is told it was
                    // submitted, and clears any earlier error at the same moment.
                    isAttemptedSubmit = true
                    localError = null
                }
            }
            // Email input field: marked once a submit was tried with an address that is not valid
            EmailInputField(
                viewModel,
                false,
                markError = isAttemptedSubmit && !validatedEmail.value,
                onDone = {
                    markSubmitAttempted()
                    if (validatedEmail.value) attemptSubmit()
                },
            )

            // Submit button
            IdentityPrimaryButton(
                text = strings.loginPasswordlessFork.submitButton,
                onClick = attemptSubmit,
                enabled = validatedEmail.value,
                loading = submissionInProgress.value,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("IdentitySubmitButton"),
            )

            // Social options
            if (viewModel.hasAlternativeAuthentication) {
                // The divider and buttons appear only when the view model reports an alternative
                // method, so no dangling "or" is shown without options.
                OrDivider(modifier = Modifier.padding(top = 20.dp))
                AlternativeAuthenticationButtons(
                    dispatcher = viewModel,
                    navigator = viewModel,
                    enabled = !isAuthenticationInProgress.value,
                    modifier = Modifier.padding(top = 20.dp),
                )
            }

            // Register link
            val onCreateProfile = remember(viewModel, navigationHandler) {
                { navigationHandler.navigateToCreateProfile() }
            }
            DontHaveAProfile(Modifier.fillMaxWidth().padding(top = 16.dp), onCreateProfile = onCreateProfile)

            BottomSpacer(Modifier.testTag("LoginPasswordlessForkScreen/Bottom"))
        }

        // Track page view on launch
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the page view is tracked once per entry into composition, not on
            // every recomposition.
            viewModel.trackPageView()
        }

        // Handle coordinator state changes
        LaunchedEffect(coordinatorState.value) {
            // Keyed on the coordinator state, so each new state value runs this once;
            // recomposition with the same value does not navigate or show the error again.
            when (val state = coordinatorState.value) {
                is State.Success -> {
                    // The email typed here is passed on, and movingFromForgot is false because
                    // this route is a direct login.
                    val authContext = state.data as? OneTimeCodeAuthContext
                    if (authContext != null) {
                        navigationHandler.showOneTimeCode(viewModel.getEmailFlow()?.value.orEmpty(), authContext, replace = false)
                    }
                }
                is State.Error -> {
                    // Coordinator errors are reported as ONE_TIME_CODE, while social and passkey
                    // failures above are reported as SIGN_IN.
                    localError = errorHandler.showError(
                        state.error as IdmError,
                        ErrorType.ONE_TIME_CODE,
                    )
                }
                else -> {}
            }
        }
    }
}
