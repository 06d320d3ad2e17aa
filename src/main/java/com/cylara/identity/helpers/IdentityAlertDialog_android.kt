/*
 * Wraps a Material 3 AlertDialog in a composable that shows a title, a message and two
 * IdentityDialogButton actions.
 */
package com.cylara.identity.helpers

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cylara.identity.ui.components.IdentityDialogButton

@Composable
fun IdentityAlertDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The dismiss button calls onDismissRequest, the same callback used when the dialog is
    // dismissed outside its buttons, so callers handle both cancel paths in one place.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            IdentityDialogButton(
                text = confirmText,
                onClick = onConfirm,
            )
        },
        dismissButton = {
            IdentityDialogButton(
                text = dismissText,
                onClick = onDismissRequest,
            )
        },
        title = { Text(text = title) },
        text = { Text(text = message) },
    )
}
