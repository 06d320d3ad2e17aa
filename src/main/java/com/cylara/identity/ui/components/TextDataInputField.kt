/*
 * Wraps the Material 3 OutlinedTextField as a single-line labelled input whose error state and
 * supporting text both come from one nullable message.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * One labelled text input of the identity forms. A non-null [errorMessage] marks the field
 * invalid and shows under it.
 */
@Composable
fun TextDataInputField(
    title: String,
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    errorMessage: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The field holds no text of its own: it shows text and reports edits through onValueChange,
    // so the caller must write each change back or typing has no visible effect. With no message
    // the supporting-text slot is null, so no space is reserved under the field.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(title) },
        isError = errorMessage != null,
        supportingText = errorMessage?.let { { Text(it) } },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
