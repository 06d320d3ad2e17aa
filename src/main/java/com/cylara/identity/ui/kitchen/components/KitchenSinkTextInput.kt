/*
 * Shows a row for a nullable string that, when clicked, opens a dialog with a text field holding a
 * draft of that value. The draft is kept in a local TextFieldValue and is reset from value
 * whenever value changes. Only Update or any keyboard action passes the draft text to
 * onValueChange and closes the dialog, while Cancel or dismissing closes it without calling back.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun KitchenSinkTextInput(
    label: String,
    value: String?,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    modifier: Modifier = Modifier,
) {
    val showDialog = remember { mutableStateOf(false) }
    val textFieldValue = remember {
        // Seeds the draft with the value, or empty text when it is null, and puts the cursor after
        // the last character: "abc" gives the range 3..3.
        mutableStateOf(TextFieldValue(value ?: "", TextRange(value?.length ?: 0)))
    }

    // Keyed on value, so a new value from the caller replaces any unconfirmed draft; remember
    // alone would keep the text from the first composition.
    LaunchedEffect(value) {
        textFieldValue.value = TextFieldValue(value ?: "", TextRange(value?.length ?: 0))
    }

    // Applies the edited text and closes the dialog
    val confirm: () -> Unit = remember(onValueChange) {
        {
            // Reads the draft when clicked, so the latest edits are sent, and sends only the text,
            // without cursor or composition state.
            onValueChange(textFieldValue.value.text)
            showDialog.value = false
        }
    }

    // Clicking only opens the dialog; the draft is not reset here, so it holds whatever text it
    // last had unless value changed in between.
    showClickableRow(label, value) { showDialog.value = true }

    // The dialog content is composed only while this flag is true, so its focus requester and
    // focus effect are created again on each opening.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                Button(onClick = confirm) {
                    Text("Update")
                }
            },
            dismissButton = {
                Button(onClick = { showDialog.value = false }) {
                    Text("Cancel")
                }
            },
            title = { Text(label) },
            text = {
                val focusRequester = remember { FocusRequester() }

                // Request focus only when the dialog first opens
                LaunchedEffect(Unit) {
                    // Effects run after composition, so the TextField carrying this requester is
                    // already attached when focus is requested.
                    focusRequester.requestFocus()
                }

                // Every keyboard action confirms the input
                val onAction: KeyboardActionScope.() -> Unit = remember(confirm) { { confirm() } }
                val actions = KeyboardActions(onAction, onAction, onAction, onAction, onAction, onAction)

                TextField(
                    value = textFieldValue.value,
                    onValueChange = { textFieldValue.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
                    keyboardActions = actions,
                )
            }
        )
    }
}
