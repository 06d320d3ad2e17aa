/*
 * Draws the shared e-mail and password sign-in form. The caller owns every state flag and
 * callback, and this function only routes input. The e-mail field is driven by its own
 * EmailInputViewModel, and password typing is passed to PasswordInputViewModel before
 * onPasswordChanged runs. The keyboard's Done on the password field and the submit button go
 * through one submit lambda, which clears focus and calls onSubmit only while submitting is
 * allowed.
 */
package com.cylara.identity.ui.screens.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.input.EmailInputField
import com.cylara.identity.ui.components.input.PasswordInputField
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.views.EmailInputViewModel
import com.cylara.identity.viewmodels.views.PasswordInputViewModel

/**
 * The e-mail and password form of the sign-in screens: title, the error of the last attempt, the
 * two fields and the submit button, then the screen's own [bottomContent]. Submitting is possible
 * while [isSubmitEnabled]; [isLoginLoading] shows the button's spinner and [isAuthenticating]
 * locks the fields while any sign-in runs.
 */
@Composable
fun LoginScreenContent(
    title: String,
    errorMessage: String?,
    submitButtonText: String,
    isSubmitEnabled: Boolean,
    isLoginLoading: Boolean,
    isAuthenticating: Boolean,
    emailError: Boolean,
    passwordError: Boolean,
    onEmailChanged: () -> Unit,
    onPasswordChanged: () -> Unit,
    onSubmit: () -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
    emailViewModel: EmailInputViewModel,
    passwordViewModel: PasswordInputViewModel,
    formViewModel: SimpleEventDispatcherViewModel,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // Focus is cleared first, so it goes even when submitting is not allowed; with isSubmitEnabled
    // false, Done on the password field does nothing else.
    val submit = {
        focusManager.clearFocus()
        if (isSubmitEnabled) onSubmit()
    }
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
        )
        // Only shown for a non-null message, and the test tag lets tests find it.
        if (errorMessage != null) {
            IdentityErrorView(
                message = errorMessage,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("IdentityErrorMessage"),
            )
        }
        // Next moves focus down to the password field. The change callback drops the new text and
        // only tells the caller that the e-mail changed.
        EmailInputField(
            viewModel = emailViewModel,
            markError = emailError,
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
            onTextChange = { onEmailChanged() },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        )
        // updatePassword runs before onPasswordChanged, so the view model is updated before the
        // caller's callback runs. The field is disabled while isAuthenticating.
        PasswordInputField(
            text = passwordViewModel.getValidationState(),
            enabled = !isAuthenticating,
            onTextChange = {
                passwordViewModel.updatePassword(it)
                onPasswordChanged()
            },
            onDone = submit,
            errorMessage = if (passwordError) "" else null,
            modifier = Modifier.padding(top = 12.dp),
        )
        // Disabled during any sign-in even when the form is valid, while the spinner follows only
        // isLoginLoading.
        IdentityPrimaryButton(
            text = submitButtonText,
            onClick = submit,
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp).testTag("IdentitySubmitButton"),
            enabled = isSubmitEnabled && !isAuthenticating,
            loading = isLoginLoading,
        )
        // The screen's own extra content comes after the button, inside this column's scrolling
        // and horizontal centring.
        bottomContent()
    }
}
