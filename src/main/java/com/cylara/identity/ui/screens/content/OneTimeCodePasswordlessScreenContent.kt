/*
 * Lays out the one-time-code step. The caller owns the code, the error and the loading flags, and
 * this function reports typing and taps through callbacks. Typing clears the error first, then
 * passes the trimmed code up. One callback, onCodeAutoSubmit, serves the button, the keyboard's
 * Done and auto-submission, which a keyed effect triggers when the code or isSubmitEnabled
 * changes. Back presses go to onBackPressed, and the form locks while either the form or a dialog
 * is loading.
 */
package com.cylara.identity.ui.screens.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityInputFieldDefaults
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.IdentitySecondaryButton
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.helpers.IdentityBackHandler
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings

/**
 * The one-time-code step: where the code went, the code field, the error of the last attempt, and
 * the ways on (submit, resend, sign in with a password instead, contact support). The code is
 * submitted from the button or the keyboard, or on its own once complete when auto-submission is
 * on; after a resend was sent ([shouldNavigateAway]) a note says so. [clearCode] empties the field.
 */
@Composable
fun OneTimeCodePasswordlessScreenContent(
    email: String,
    errorMessage: String?,
    isSubmitEnabled: Boolean,
    isFormLoading: Boolean,
    isDialogLoading: Boolean,
    code: String,
    clearCode: Boolean,
    onClearError: () -> Unit,
    onCodeUpdate: (String) -> Unit,
    shouldNavigateAway: Boolean,
    onCodeAutoSubmit: () -> Unit,
    onResendCodeClick: () -> Unit,
    onLoginWithPassword: () -> Unit,
    onContactUs: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    autoSubmit: Boolean = false,
) {
    val strings = LocalStrings.current
    val texts = strings.oneTimeCodePasswordless
    // With enabled fixed at true, back presses go to onBackPressed for as long as this content is
    // shown.
    IdentityBackHandler(onBackPressed = onBackPressed, enabled = true)
    // Keyed on code and isSubmitEnabled, the effect reruns when either changes, e.g. when the last
    // digit arrives and the caller then enables submitting. It submits only with autoSubmit on,
    // submitting enabled and a non-empty code. A recomposition with the same code and flag does
    // not submit again.
    LaunchedEffect(code, isSubmitEnabled) {
        if (autoSubmit && isSubmitEnabled && code.isNotEmpty()) onCodeAutoSubmit()
    }
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(texts.title, Modifier.fillMaxWidth(), fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(texts.emailConfirmationLabel, Modifier.fillMaxWidth().padding(top = 12.dp), textAlign = TextAlign.Center)
        Text(email, Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(texts.emailCheckSpamLabel, Modifier.fillMaxWidth().padding(top = 8.dp), fontSize = 14.sp, textAlign = TextAlign.Center)
        // An error takes precedence, and the resend note shows only when there is no error.
        if (errorMessage != null) {
            IdentityErrorView(errorMessage, Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("IdentityErrorMessage"))
        } else if (shouldNavigateAway) {
            Text(texts.codeSendSuccessfully, Modifier.fillMaxWidth().padding(vertical = 8.dp), textAlign = TextAlign.Center)
        }
        // With clearCode the field shows an empty string, whatever code holds. Each edit clears
        // the error before handing up the trimmed text, e.g. " 1234 " becomes "1234". Done submits
        // only while isSubmitEnabled.
        OutlinedTextField(
            value = if (clearCode) "" else code,
            onValueChange = {
                onClearError()
                onCodeUpdate(it.trim())
            },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("IdentityOneTimeCodeInput"),
            enabled = !isFormLoading && !isDialogLoading,
            label = { Text(texts.fieldHint) },
            isError = errorMessage != null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (isSubmitEnabled) onCodeAutoSubmit() }),
            colors = IdentityInputFieldDefaults.textFieldColors(),
        )
        // Uses the sign-in screen's submit label. The button is disabled while a dialog loads, and
        // its spinner follows only the form loading.
        IdentityPrimaryButton(
            text = strings.login.submitButton,
            onClick = onCodeAutoSubmit,
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp).testTag("IdentitySubmitButton"),
            enabled = isSubmitEnabled && !isDialogLoading,
            loading = isFormLoading,
        )
        // Resend and password sign-in are locked during either kind of loading, like the code
        // field.
        IdentitySecondaryButton(
            text = texts.resendCodeButton,
            onClick = onResendCodeClick,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("IdentityResendCodeButton"),
            enabled = !isFormLoading && !isDialogLoading,
        )
        IdentityTertiaryButton(
            text = texts.loginWithPasswordButton,
            onClick = onLoginWithPassword,
            modifier = Modifier.padding(top = 12.dp).testTag("IdentityLoginWithPasswordButton"),
            enabled = !isFormLoading && !isDialogLoading,
        )
        // Contact support is given no enabled flag, so neither loading flag is passed to it here.
        IdentityTertiaryButton(
            text = texts.havingTroubleButton,
            onClick = onContactUs,
            modifier = Modifier.padding(top = 4.dp).testTag("IdentityContactSupportButton"),
        )
    }
}
