/*
 * Renders a password OutlinedTextField whose value is the password held in a collected
 * PasswordValidationState flow, while edits only leave through onTextChange. The displayed text
 * therefore changes only once the flow's owner emits a new state. Mask visibility is local state
 * of this composable. Focus changes, the Done action and visibility toggles are reported outward
 * through callbacks, and an optional error message is drawn beneath the field in the theme's error
 * colour.
 */
package com.cylara.identity.ui.components.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.components.IdentityInputFieldDefaults
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.validator.PasswordValidationState
import kotlinx.coroutines.flow.StateFlow

/**
 * A password field over [text], the password and its validation: typing calls [onTextChange]
 * (the view model validates and emits the new state); the show/hide button toggles the mask and
 * reports the new visibility to [onPasswordVisibilityToggle]. [inputType] tells whether it is a
 * new or an existing password; [errorMessage] shows under the field.
 */
@Composable
fun PasswordInputField(
    text: StateFlow<PasswordValidationState>,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    focusChange: (Boolean) -> Unit = {},
    onTextChange: (String) -> Unit,
    placeholder: String? = null,
    inputType: AutofillType = AutofillType.Password,
    onDone: () -> Unit = {},
    onPasswordVisibilityToggle: (Boolean) -> Unit = {},
    errorMessage: String? = null,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current
    // The field shows state.password, not the raw keystrokes; if the flow does not emit after
    // onTextChange, the typed characters do not appear.
    val state by text.collectAsState()
    // rememberSaveable keeps the show/hide choice across configuration changes such as rotation,
    // and the field starts masked.
    var visible by rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        // The NewPassword autofill type selects the NewPasswordInput test tag and any other type
        // selects PasswordInput. Only Done has a handler in keyboardActions, so any other
        // imeAction keeps the keyboard's default behaviour. An error message recolours the field
        // through isError.
        OutlinedTextField(
            value = state.password,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusChange(it.isFocused) }
                .testTag(if (inputType == AutofillType.NewPassword) "NewPasswordInput" else "PasswordInput"),
            enabled = enabled,
            label = { Text(placeholder ?: strings.dataInput.password) },
            isError = errorMessage != null,
            singleLine = true,
            visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            trailingIcon = {
                TextButton(onClick = {
                    visible = !visible
                    onPasswordVisibilityToggle(visible)
                }) {
                    // The label names what a tap will do: hide while the password is shown, show
                    // while it is masked. The click above flips visible before reporting it, so
                    // the callback gets true when the password has just been revealed.
                    Text(if (visible) strings.dataInput.hidePassword else strings.dataInput.showPassword)
                }
            },
            colors = IdentityInputFieldDefaults.textFieldColors(),
        )
        // The error text is a separate Text below the field in the Column, not the field's
        // supporting text, so it takes no space when the message is null.
        if (errorMessage != null) {
            Text(text = errorMessage, color = IdentityTheme.colors.error.primary)
        }
    }
}
