package com.cylara.identity.helpers

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult

/**
 * When used as a DisposableEffect result, disposal removes the callback; a null activity makes
 * dispose a no-op.
 */
internal class OnDisposeRemoveCallback(
    private val activity: ComponentActivity?,
    private val callback: PermissionOrResultConsumer,
) : DisposableEffectResult {
    override fun dispose() {
        activity?.x?.remove(callback)
    }
}
