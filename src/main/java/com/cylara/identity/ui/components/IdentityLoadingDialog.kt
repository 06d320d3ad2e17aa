/*
 * Shows a modal progress dialog driven by an IdentityLoadingDialogState. A keyed effect reads each
 * new state and updates two remembered values, visibility and message, which the dialog body then
 * renders. Loading opens the dialog. Success shows a check mark for one second and then closes it.
 * Error closes it at once. Both Success and Error then call their onDismiss. Because the effect
 * restarts whenever the state changes, a newer state cancels a pending Success close.
 */
package com.cylara.identity.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.cylara.identity.ui.IdentityTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import kotlinx.coroutines.delay

/**
 * @param cancellable when true, a success state is shown with the Lottie animation
 * instead of the loading indicator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IdentityLoadingDialog(
    state: IdentityLoadingDialogState,
    cancellable: Boolean = true,
) {
    // Starts hidden, so nothing appears until a Loading state arrives; Idle never changes it.
    val isVisible = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }

    if (isVisible.value) {
        // Dismiss requests do nothing and back press and outside taps are disabled, so only a
        // Success or Error state can close the dialog.
        AlertDialog(
            onDismissRequest = { },
            modifier = Modifier,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            content = {
                Column(
                    Modifier
                        .widthIn(min = 200.dp)
                        .background(color = IdentityTheme.colors.containerColor, shape = RoundedCornerShape(16.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Targets a boolean rather than the state, so switching between two Loading
                    // messages keeps the spinner without a transition; with cancellable false,
                    // Success also keeps the spinner.
                    AnimatedContent(targetState = state is IdentityLoadingDialogState.Success) { shouldAnimateSuccess ->
                        if (shouldAnimateSuccess && cancellable) {
                            // The success animation's file is served from a hidden address; a plain
                            // check mark stands in for it.
                            Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(56.dp))
                        } else {
                            CircularProgressIndicator(modifier = Modifier.size(56.dp))
                        }
                    }
                    // A null message renders nothing, so the text area collapses; a changed
                    // message animates in.
                    AnimatedContent(targetState = message.value) {
                        if (it != null) {
                            Text(
                                text = it,
                                style = MaterialTheme.typography.labelMedium,
                                fontWeight = FontWeight.W500,
                                modifier = Modifier.padding(vertical = 16.dp)
                                    .padding(horizontal = 12.dp),
                                color = IdentityTheme.colors.contentColor
                            )
                        }
                    }
                }
            },
        )
    }
    // Keyed on state, so each new unequal state cancels the running block and starts a fresh one.
    LaunchedEffect(state) {
        with(state) {
            when (this) {
                is IdentityLoadingDialogState.Loading -> {
                    // A Loading with a null message clears any text from an earlier state.
                    message.value = this.message
                    if (!isVisible.value) {
                        isVisible.value = true
                    }
                }

                IdentityLoadingDialogState.Idle -> {
                }

                is IdentityLoadingDialogState.Error -> {
                    // Hides immediately before notifying, with no pause as in Success.
                    isVisible.value = false
                    onDismiss()
                }

                is IdentityLoadingDialogState.Success -> {
                    // Set before the delay so the success text shows beside the check mark for
                    // that second.
                    message.value = this.message
                    // The dialog stays open while the success mark shows, then onDismiss runs.
                    delay(1000)
                    // Skipped along with onDismiss if a new state cancels the delay; if no Loading
                    // came first, the dialog stays hidden but onDismiss still runs after one
                    // second.
                    isVisible.value = false
                    onDismiss()
                }
            }
        }
    }
}
