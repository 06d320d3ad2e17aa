/*
 * Remembers one IdentityRippleEffect for each rippleColor and, while in composition, collects its
 * own interactionSource. A press animates it to pressed, while a release or cancel animates it
 * back to idle. Keying the LaunchedEffect on the instance restarts collection whenever a new color
 * creates a new instance.
 */
package com.cylara.identity.ui.components.internal

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
internal fun rememberIdentityRippleEffect(rippleColor: Long): IdentityRippleEffect {
    val scale = remember(rippleColor) { IdentityRippleEffect(rippleColor) }

    LaunchedEffect(scale) {
        scale.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press ->
                    scale.animateToPressed()

                is PressInteraction.Release ->
                    scale.animateToIdle()

                is PressInteraction.Cancel ->
                    scale.animateToIdle()
            }
        }
    }

    return scale
}
