/*
 * Shows a form for changing the password by entering the current one and a new one, then
 * submitting it. The view model owns the field values, button state and request state. The screen
 * collects those state flows and derives a loading flag and an optional error message from the
 * request state. The form feeds edits, visibility toggles and submits back into the view model. A
 * page view is tracked once on entry, and reaching State.Success replaces this screen with the
 * success screen.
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.RequiredLabel
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.input.PasswordInputField
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.success.UpdatePasswordSuccessScreen
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithPasswordViewModel

/**
 * Allow users to change the password.
 */
class UpdatePasswordWithPasswordScreen : IdentityScreen(PageName.UPDATE_PASSWORD) {
    /**
     * Test tags let UI tests find the submit button and both password fields.
     */
    companion object {
        private const val SUBMIT_BUTTON_TAG = "IdentitySubmitButton"
        private const val PREVIOUS_PASSWORD_TAG = "PreviousPassword"
        private const val NEW_PASSWORD_TAG = "NewPassword"
        /**
         * A constant true, so the required label is always visible.
         */
        private const val SHOULD_SHOW_REQUIRED_FOR_PASSWORD = true
    }

    @Composable
    override fun Content() {
        val viewModel: UpdatePasswordWithPasswordViewModel = rememberViewModel()

        // The handler turns an IdmError into display text, tagged with the IDM error system and
        // the manage-profile error type.
        val errorHandler = rememberErrorHandler(viewModel, ErrorSystem.IDM, ErrorType.MANAGE_PROFILE)
        // currentOrThrow throws if there is no navigator in the composition, so this screen must
        // be hosted inside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val strings = LocalStrings.current
        val focusManager = LocalFocusManager.current

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates pause in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val buttonState by viewModel.buttonState.collectAsStateWithLifecycle()
        // Wrapping derivedStateOf in remember means recomposition only follows changes to the
        // Boolean, not every new state object.
        val isLoading by remember {
            derivedStateOf { state is State.Loading }
        }
        val errorMessage by remember {
            // The message is null for any state other than State.Error, so the error view hides as
            // soon as the state moves on. The payload is cast to IdmError, so any Error must carry
            // that type.
            derivedStateOf { (state as? State.Error<*>)?.let { errorHandler.showError(it.error as IdmError) } }
        }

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
                text = strings.updatePasswordWithPassword.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                fontSize = 24.sp,
                lineHeight = 28.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
            )

            // During the exit animation the content is still drawn while errorMessage is already
            // null, so the empty-string fallback keeps the view valid for those frames.
            AnimatedVisibility(errorMessage != null) {
                IdentityErrorView(
                    message = errorMessage ?: "",
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                )
            }

            RequiredLabel(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.End),
                visible = SHOULD_SHOW_REQUIRED_FOR_PASSWORD,
            )

            // Current password field. ImeAction.Next moves keyboard focus on to the new-password
            // field. The toggle callback gets true when the password is revealed, which is tracked
            // as SHOW, and false is tracked as HIDE.
            PasswordInputField(
                text = viewModel.passwordState,
                imeAction = ImeAction.Next,
                onTextChange = viewModel::updateOldPassword,
                placeholder = strings.updatePasswordWithPassword.currentPasswordLabel,
                modifier = Modifier.testTag(PREVIOUS_PASSWORD_TAG),
                onPasswordVisibilityToggle = {
                    viewModel.trackClickLocation(
                        if (it) ClickLocation.SHOW_PASSWORD_BUTTON else ClickLocation.HIDE_PASSWORD_BUTTON
                    )
                }
            )

            // New password field. The NewPassword autofill hint lets password managers offer a
            // generated password. The keyboard Done action submits straight through
            // updatePassword, without the focus clearing and click tracking that the button does.
            PasswordInputField(
                text = viewModel.passwordValidation,
                onTextChange = viewModel::validatePassword,
                placeholder = strings.updatePasswordWithPassword.newPasswordLabel,
                inputType = AutofillType.NewPassword,
                onDone = viewModel::updatePassword,
                modifier = Modifier.padding(top = 16.dp).testTag(NEW_PASSWORD_TAG),
                onPasswordVisibilityToggle = {
                    viewModel.trackClickLocation(
                        if (it) ClickLocation.SHOW_PASSWORD_BUTTON else ClickLocation.HIDE_PASSWORD_BUTTON
                    )
                }
            )

            IdentityPrimaryButton(
                text = strings.updatePasswordWithPassword.submitButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .testTag(SUBMIT_BUTTON_TAG),
                onClick = {
                    focusManager.clearFocus(true)
                    viewModel.trackClickLocation(ClickLocation.CREATE_NEW_PASSWORD_CONTINUE_BUTTON)
                    viewModel.updatePassword()
                },
                enabled = buttonState,
                loading = isLoading,
            )

            Spacer(Modifier.height(32.dp))
        }

        // Keyed on Unit, the effect runs once each time Content enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }

        // The effect restarts on every new state value. Replacing the screen on Success, instead
        // of pushing, removes the form from the back stack.
        LaunchedEffect(state) {
            if (state is State.Success) {
                navigator.replace(UpdatePasswordSuccessScreen())
            }
        }
    }

    /**
     * Uses the default top app bar, and the passed translations go unused.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()

}
