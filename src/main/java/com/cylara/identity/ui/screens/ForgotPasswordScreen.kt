/*
 * Renders a forgot-password form in one vertically scrolling column: title, subtitle, an error
 * banner, a required-field marker, an email input, a continue button and a support link. The
 * screen collects the view model's state and email-validation flows, enabling the button only for
 * a valid email and showing loading while the state is Loading. Submitting from the keyboard or
 * the button calls submit on the view model. An effect keyed on the state then turns Error into
 * banner text and Success into navigation carrying the entered email. The local errorMessage is
 * the shared piece of UI state: the state effect sets it, and typing or a non-empty email clears
 * it.
 */
package com.cylara.identity.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cylara.identity.GPMHelper
import com.cylara.identity.GpmPathSegmentsAction
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.i18n.Strings
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.ContactSupport
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.RequiredLabel
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.input.EmailInputField
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.viewmodels.ForgotPasswordViewModel

/**
 * Registers under the forgot-password page name, which IdentityScreen receives for this screen.
 */
class ForgotPasswordScreen : IdentityScreen(PageName.FORGOT_PASSWORD) {
    /**
     * The translations are ignored; the bar is always the default configuration.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<ForgotPasswordViewModel>()
        // Errors are reported under the IDM system with the manage-profile type; showError returns
        // the text this screen puts in its banner.
        val errorHandler = rememberErrorHandler(
            viewModel,
            ErrorSystem.IDM,
            ErrorType.MANAGE_PROFILE,
        )
        val navigationHandler = rememberNavigationHandler()
        val keyboardController = LocalSoftwareKeyboardController.current
        val strings = LocalStrings.current
        val focusManager = LocalFocusManager.current
        // Null means no banner; remember keeps the message across recompositions only while the
        // screen stays in composition.
        var errorMessage by remember { mutableStateOf<String?>(null) }
        val state = viewModel.state.collectAsStateWithLifecycle()
        val emailValidationState = viewModel.getEmailValidationState().collectAsStateWithLifecycle()
        // derivedStateOf limits recomposition to moments when the Loading check flips, not every
        // state emission.
        val isLoading by remember { derivedStateOf { state.value is State.Loading } }
        val labels = strings.forgotPassword

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .screenTestTag(viewModel),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = labels.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )
            Text(
                text = labels.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            // During the exit animation the message may already be null, so orEmpty keeps the view
            // from receiving null.
            AnimatedVisibility(visible = errorMessage != null) {
                IdentityErrorView(
                    message = errorMessage.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                )
            }

            RequiredLabel(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.End),
                visible = true,
            )

            // Keyboard done submits directly, without the click tracking or focus clearing the
            // button does; any edit hides the current error.
            EmailInputField(
                viewModel = viewModel,
                onDone = { viewModel.submit() },
                onTextChange = { errorMessage = null },
            )

            IdentityPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .testTag("ForgotPasswordScreen/SubmitButton"),
                text = labels.continueButton,
                onClick = {
                    focusManager.clearFocus(true)
                    viewModel.trackClickLocation(ClickLocation.FORGOT_PASSWORD_CONTINUE_BUTTON)
                    viewModel.submit()
                },
                enabled = emailValidationState.value is EmailValidationState.IsEmail,
                loading = isLoading,
            )

            // The link records its own click location before opening the support URL built by
            // GPMHelper.
            ContactSupport(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onContactUsClicked = {
                    viewModel.trackClickLocation(ClickLocation.CONTACT_SUPPORT_LINK)
                    navigationHandler.openUrl(GPMHelper.buildGpmUrl(GpmPathSegmentsAction(3)))
                },
            )

            Spacer(modifier = Modifier.height(32.dp))
        }

        // Keyed on Unit, so the page view is tracked once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }

        // Keyed on the flow object rather than its value, so this check runs on first composition
        // and when the flow instance changes, not on each keystroke.
        LaunchedEffect(viewModel.getEmailFlow()) {
            if (viewModel.getEmailFlow()?.value.orEmpty().isNotEmpty()) {
                errorMessage = null
            }
        }

        // Reruns for each distinct state value, e.g. Loading then Error sets the banner, while
        // Loading then Success navigates away.
        LaunchedEffect(state.value) {
            when (val currentState = state.value) {
                is State.Error -> {
                    errorMessage = errorHandler.showError(currentState.error as IdmError)
                }
                is State.Success -> {
                    errorMessage = null
                    // The email is read at the moment of success; a null flow yields an empty
                    // string passed to the success screen.
                    val email = viewModel.getEmailFlow()?.value.orEmpty()
                    navigationHandler.navigateToForgotPasswordSuccess(email)
                }
                else -> {
                    // Loading and any other non-terminal state clear the banner, so a new submit
                    // hides the previous error.
                    errorMessage = null
                }
            }
        }
    }
}
