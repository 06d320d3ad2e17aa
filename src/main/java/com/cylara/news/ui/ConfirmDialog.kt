/*
 * Shows a rounded Material alert with a title, message and confirm button, plus a dismiss button
 * only when negativeButton is given.
 */
package com.cylara.news.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun showConfirmDialog(
    title: String,
    message: String,
    positiveButton: String,
    negativeButton: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The empty request handler means back presses and outside taps call nothing; only the buttons
    // reach onConfirm or onDismiss.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(positiveButton)
            }
        },
        modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        dismissButton = {
            negativeButton?.let {
                TextButton(onClick = onDismiss) {
                    Text(it)
                }
            }
        },
        title = {
            Text(title)
        },
        text = {
            Text(message)
        },
        backgroundColor = colorResource(R.color.alert_background)
    )
}
