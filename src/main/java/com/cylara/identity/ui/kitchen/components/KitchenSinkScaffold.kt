package com.cylara.identity.ui.kitchen.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.cylara.identity.ui.components.IdentityGradientSurface

/**
 * A reusable component to wrap a piece of content in either an Identity Gradient Surface
 * or a plain rounded background box based on the provided toggle state.
 * Clicking the area clears the current focus.
 *
 * @param showSurface Indicates whether to wrap the content in a gradient
 *  surface (`true`) or in a plain background box (`false`).
 * @param modifier The [Modifier] to be applied to the surface or the box.
 * @param content The composable content to display inside the surface or the box.
 */
@Composable
fun SurfaceWrapper(
    showSurface: Boolean,
    modifier: Modifier,
    content: @Composable (BoxScope.() -> Unit)?
) {
    // Read once here so the click handler below clears focus through the manager of this
    // composition.
    val focusManager = LocalFocusManager.current
    // The click modifier sits on the AnimatedContent, not on the passed modifier, so the whole
    // area clears focus in either state; indication is null, so no ripple is drawn.
    AnimatedContent(
        targetState = showSurface,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { focusManager.clearFocus() },
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { showSurface ->
        if (showSurface) {
            // Clipping keeps the gradient inside the same 4dp corners the plain box draws, so
            // toggling only fades the fill, not the shape.
            IdentityGradientSurface(
                content = { content?.invoke(this) },
                modifier = modifier.clip(RoundedCornerShape(size = 4.dp))
            )
        } else {
            // The caller's modifier is applied to whichever branch is showing, so size stays the
            // same across the fade.
            Box(
                modifier = modifier
                    .background(color = Color.White, shape = RoundedCornerShape(size = 4.dp))
            ) {
                // A null content leaves an empty rounded box.
                content?.invoke(this)
            }
        }
    }
}
