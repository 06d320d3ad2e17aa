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
import androidx.compose.material3.MaterialTheme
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
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.OneTimeCodeAuthContext
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.AlternativeAuthenticationButtons
import com.cylara.identity.ui.components.BottomSpacer
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.components.OrDivider
import com.cylara.identity.ui.components.RequiredLabel
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.input.EmailInputField
import com.cylara.identity.ui.components.renderValueProps
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.ui.helpers.passkeyAuthenticationHandler
import com.cylara.identity.ui.helpers.socialAuthenticationHandler
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.emailonly.LoginPasswordlessForkViewModel

/**
 * Shows the error only when a message is present; null leaves the slot empty, full width with 8 dp
 * vertical padding.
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
 * Screen for single-lane authentication flow, handling multiple authentication methods.
 *
 * **Authentication Methods:**
 * - Email-based sign-in
 * - Alternative/Social sign-in
 * - Passkey authentication
 *
 * **Flow Overview:**
 * 1. User enters email address
 * 2. User submits the email or selects an alternative authentication method
 * 3. Navigation to one-time code screen on success
 * 4. Navigation to create profile if no profile exists for the email
 *
 * **State Management:**
 * - `handler` - NavigationHandler for routing to subsequent screens
 * - `emailErrorVisible` - Tracks email validation error display
 * - `errorMessage` - Stores error messages from various sources
 * - `areButtonsDisabled` - Combined loading state used to disable the action buttons
 *
 * @see LoginPasswordlessForkViewModel - Handles single-lane authentication logic
 * @see NavigationHandler - Manages navigation to one-time code and profile creation screens
 * @see rememberAlternativeSocialAuthState - Social authentication state management
 * @see passkeyAuthenticationState - Passkey authentication state management
 * @see EmailInputField - Email input UI component
 */
class SingleLaneAuthenticationScreen : IdentityScreen(PageName.AUTHENTICATE_SINGLE_LANE) {

    @Composable
    override fun Content() {
        val model = rememberViewModel<LoginPasswordlessForkViewModel>()
        val handler = rememberNavigationHandler()
        val errorHandler = rememberErrorHandler(model, errorType = ErrorType.SIGN_IN)
        val strings = LocalStrings.current
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Shared by the email, social and passkey flows; the latest error from any of them
        // replaces the previous one.
        var errorMessage by remember { mutableStateOf<String?>(null) }
        var emailErrorVisible by remember { mutableStateOf(false) }

        val isEmailValid by model.validatedEmail.collectAsStateWithLifecycle()

        val coordinatorState by model.coordinatorFlow.collectAsStateWithLifecycle()
        // Decides whether the divider and the alternative sign-in buttons are shown at all.
        val showSocialButtons = model.hasAlternativeAuthentication

        // Social authentication state management
        val socialAuthState = socialAuthenticationHandler(
            pageName = pageName,
            viewModel = model,
            clearError = { errorMessage = null },
            showError = { error, system ->
                errorMessage = errorHandler.handleServerError(error ?: IdmServerErrorType.Other(null), errorSystem = system)
            }
        )

        // Passkey authentication state management
        val passkeyAuthState = passkeyAuthenticationHandler(
            pageName = pageName,
            authenticationViewModel = model,
            clearError = { errorMessage = null },
            showError = { error ->
                errorMessage = errorHandler.showError(error as IdmError)
            }
        )

        // Loading state of the email submission
        val isLoading by remember { derivedStateOf { coordinatorState is State.Loading } }

        // Combined loading state from all authentication methods
        val areButtonsDisabled by remember {
            // Read inside derivedStateOf so the action buttons and email field are disabled while
            // any of the three flows (email, passkey, social) is loading, preventing two sign-in
            // attempts from running at once.
            derivedStateOf {
                // Only the email submission's loading state drives the submit button spinner;
                // passkey and social loading only disable input.
                isLoading ||
                        passkeyAuthState.value is State.Loading ||
                        socialAuthState.value
            }
        }

        // Email submission handler - dismisses keyboard and submits the email for authentication
        val onEmailSubmit = remember(keyboardController, focusManager, model) {{
            // Focus is cleared and the keyboard hidden before submitting so the form is not left
            // editable while the request is in flight; the keyboard controller may be absent,
            // hence the safe call.
            focusManager.clearFocus()
            keyboardController?.hide()
            model.requestOneTimeCode()
        }}

        // Render authentication form with all input fields and social options
        Column(
            modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .screenTestTag(model),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = strings.singleLaneAuthentication.title,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                color = LocalContentColor.current,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )

            // The social auth state is passed along with the click so the profile-info event can
            // include it before leaving for the profile restriction screen.
            IdentityTertiaryButton(
                text = strings.createProfileOptions.whatsIncludedLink,
                onClick = {
                    model.trackClickLocation(ClickLocation.WHATS_INCLUDED_LINK)
                    handler.navigator.push(WhatsIncludedScreen())
                },
                modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("SingleLaneAuthenticationScreen/WhatsIncludedLink")
                        .align(Alignment.CenterHorizontally),
                fontSize = 16.sp
            )

            // Value Props
            renderValueProps(modifier = Modifier.padding(top = 8.dp))

            // AnimatedContent for error
            AnimatedContent(
                targetState = errorMessage
            ) { message ->
                message?.let {
                    // A null message renders nothing, so the animation runs between hidden and
                    // shown as the error appears or clears.
                    Text(
                        text = it,
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            RequiredLabel(
                visible = true,
                modifier = Modifier.padding(top = 12.dp),
            )

            // Email Input Field
            EmailInputField(
                viewModel = model,
                showPlaceholder = false,
                markError = emailErrorVisible,
                onDone = onEmailSubmit,
                onTextChange = {
                    emailErrorVisible = false
                    errorMessage = null
                },
            )

            // Primary Submit Button
            IdentityPrimaryButton(
                text = strings.singleLaneAuthentication.submitButton,
                onClick = onEmailSubmit,
                enabled = isEmailValid,
                loading = isLoading,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .testTag("IdentitySubmitButton")
            )

            // Social Authentication Buttons (OR divider + social options)
            if (showSocialButtons) {
                // OR Divider
                OrDivider(modifier = Modifier.padding(top = 20.dp))

                // Alternative Authentication Buttons (Social + Passkey)
                AlternativeAuthenticationButtons(
                    model,
                    model,
                    enabled = areButtonsDisabled.not(),
                    modifier = Modifier.padding(top = 20.dp)
                )
            }

            // Spacer at bottom
            BottomSpacer(modifier = Modifier.testTag("SingleLaneAuthenticationScreen/Bottom"))
        }


        // Track page view
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the page view is tracked once when this content enters
            // composition, not on every recomposition.
            model.trackPageView()
        }

        // Handle OTP sending success and navigation
        LaunchedEffect(coordinatorState) {
            // The email is read when the coordinator state changes, not when it was submitted; a
            // null input falls back to an empty string so both navigation targets always receive a
            // non-null address.
            val email = model.getEmailFlow()?.value ?: ""
            when (coordinatorState) {
                is State.Success -> {
                    handler.showOneTimeCode(
                        email = email,
                        context = (coordinatorState as State.Success<*>).data as OneTimeCodeAuthContext,
                        replace = false
                    )
                }
                is State.Error -> {
                    val state = coordinatorState as State.Error<*>
                    val error = state.error
                    // Only the "profile not found" server error diverts to profile creation with
                    // the entered email; every other error, including other server errors, is
                    // shown inline as a one-time-code error.
                    if (error is IdmError.ServerError && error.serverErrorType == IdmServerErrorType.LoginEmailOnlyProfileNotFound) {
                        handler.navigator.push(CreateProfileFirstPartyScreen(email))
                    } else {
                        // The message returned by the error handler is stored so the animated
                        // error text above the form displays it; editing the email clears it
                        // again.
                        errorMessage = errorHandler.showError(error as IdmError, ErrorType.ONE_TIME_CODE)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The translations are not used; the bar configuration does not depend on them.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig {
        return defaultTopAppBarConfig()
    }
}
