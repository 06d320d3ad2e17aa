/*
 * Renders the e-mail OutlinedTextField from two flows on the view model, the current e-mail and
 * its validation state. Each edit goes back through setEmail before the caller is notified. The
 * error outline combines the caller's flag with the view model's verdict, and the keyboard action
 * and its callbacks are chosen by which of onDone and onNext the caller supplies.
 */
package com.cylara.identity.ui.components.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cylara.identity.ui.components.IdentityInputFieldDefaults
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.viewmodels.views.EmailInputViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The e-mail field of the sign-in and profile forms, bound to [viewModel]'s e-mail: typing sets
 * it and calls [onTextChange]; the keyboard's action is Done when [onDone] is given, else Next.
 * [markError] (or a format the view model rejects) outlines the field in the error colour.
 */
@Composable
fun EmailInputField(
    viewModel: EmailInputViewModel,
    showPlaceholder: Boolean = true,
    markError: Boolean = false,
    label: String? = null,
    onDone: (() -> Unit)? = null,
    onNext: (() -> Unit)? = null,
    onTextChange: (String) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The strings give both the default label and the placeholder, which use the same e-mail text.
    val strings = LocalStrings.current
    // When getEmailFlow returns null, the field collects a flow holding the empty string, so it
    // renders blank instead of failing.
    val email by (viewModel.getEmailFlow() ?: MutableStateFlow("")).collectAsState()
    val validation by viewModel.getEmailValidationState().collectAsState()
    // Only the NotEmail and Error validation states mark the field; any other state leaves the
    // outline normal unless markError is set. When onDone is given, the key shows Done and onNext
    // is not reached from the keyboard; otherwise it shows Next, and a null onNext makes the key
    // do nothing.
    OutlinedTextField(
        value = email,
        onValueChange = {
            viewModel.setEmail(it)
            onTextChange(it)
        },
        modifier = modifier.testTag("EmailInput"),
        label = { Text(label ?: strings.dataInput.email) },
        placeholder = if (showPlaceholder) ({ Text(strings.dataInput.email) }) else null,
        isError = markError || validation is EmailValidationState.NotEmail || validation is EmailValidationState.Error,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = if (onDone != null) ImeAction.Done else ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone?.invoke() },
            onNext = { onNext?.invoke() },
        ),
        colors = IdentityInputFieldDefaults.textFieldColors(),
    )
}
