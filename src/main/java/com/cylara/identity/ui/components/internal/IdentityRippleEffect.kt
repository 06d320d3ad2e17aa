/*
 * Holds the animated radius and alpha of a press ripple along with its own interaction source.
 * Both animation methods suspend and must run in a coroutine; the pressed animation comes first
 * and the idle animation resets it.
 */
package com.cylara.identity.ui.components.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource

internal class IdentityRippleEffect(val color: Long) {

    val radius = Animatable(0f)
    val alpha = Animatable(0f)
    val interactionSource = MutableInteractionSource()

    /**
     * Alpha jumps to 0.25 while the radius grows from its current value to 0.8 over 250ms.
     */
    suspend fun animateToPressed() {
        alpha.snapTo(0.25f)
        radius.animateTo(
            targetValue = 0.8f,
            animationSpec = tween(
                durationMillis = 250,
                easing = Ease
            )
        )
    }

    /**
     * The radius is reset only after the fade finishes, so the ripple never shrinks while it is
     * still visible.
     */
    suspend fun animateToIdle() {
        alpha.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 250,
                easing = Ease
            )
        )
        radius.snapTo(0f)
    }
}
