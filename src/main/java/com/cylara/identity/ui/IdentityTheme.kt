/*
 * Gives composables a single entry point to the current colours and shapes, reading
 * LocalIdentityColors and LocalIdentityShapes on every access.
 */
package com.cylara.identity.ui

import androidx.compose.runtime.Composable
import com.cylara.identity.InternalIdentityApi

@OptIn(InternalIdentityApi::class)
internal object IdentityTheme {
    val colors: IdentityColors
        /**
         * The getters are composable, so they must be read inside composition and return whatever
         * the nearest provider supplied.
         */
        @Composable get() = LocalIdentityColors.current

    val shapes: IdentityShapes
        @Composable get() = LocalIdentityShapes.current
}
