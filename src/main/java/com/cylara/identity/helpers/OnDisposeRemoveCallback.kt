/*
 * Removes a new-intent listener from an activity when a Compose disposable effect ends.
 */
package com.cylara.identity.helpers

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import androidx.compose.runtime.DisposableEffectResult

internal class OnDisposeRemoveCallback(
    private val activity: ComponentActivity?,
    private val callback: PermissionOrResultConsumer,
) : DisposableEffectResult {
    override fun dispose() {
        // The callback is cast to Consumer<Intent> to match removeOnNewIntentListener; a null
        // activity skips removal.
        @Suppress("UNCHECKED_CAST")
        activity?.removeOnNewIntentListener(callback as Consumer<Intent>)
    }
}
