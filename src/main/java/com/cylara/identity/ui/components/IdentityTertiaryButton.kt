/*
 * Renders a text-only button whose underlined label is replaced by a spinner while loading, and
 * whose look depends on whether it sits on a gradient surface. One interaction source is shared
 * with the Material Button, so press state drives both the animated container color and the
 * elevation. Clicks reach the caller only through a debounced wrapper. Label and spinner share one
 * content color from the theme.
 */
package com.cylara.identity.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.helpers.rememberDebouncedClick
import com.cylara.identity.ui.provider.LocalGradientSurfaceChecker
import com.cylara.identity.ui.components.internal.IdentityCircularLoadingIndicator

/**
 * Only onClick passed through rememberDebouncedClick with debounceInterval reaches Button; the
 * text parameters go straight to the label Text, and loading only picks what the content area
 * shows.
 */
@Composable
fun IdentityTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    shape: RoundedCornerShape = RoundedCornerShape(4.dp),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = IdentityTertiaryButtonDefaults.HorizontalPadding,
        vertical = IdentityTertiaryButtonDefaults.VerticalPadding
    ),
    enabled: Boolean = true,
    loading: Boolean = false,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    debounceInterval: Long = 1000L
) {
    // Comparing with true means a null or false provided value both count as a plain surface.
    val isGradientSurface = LocalGradientSurfaceChecker.current == true
    // Kept across recompositions because Button emits press events into this same instance; a
    // fresh source each recomposition would lose the press state read below.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading the state here makes the composable recompose on press and release, which retargets
    // both animations below.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // One resolved color is used for both the label and the spinner, so switching states keeps the
    // same tint.
    val contentColor = IdentityTheme.colors.tertiaryButton.resolve()

    // The container animates between targets instead of jumping when press or surface changes.
    val containerColor = animateColorAsState(
        targetValue = if (!isGradientSurface) {
            // Off a gradient the container stays solid white whether pressed or not; press shows
            // only through elevation.
            Color.White
        } else if (isPressed) {
            // On a gradient a press brightens the container to 15% white so the gradient still
            // shows through.
            Color.White.copy(alpha = 0.15f)
        } else {
            // Alpha 0 leaves the idle button transparent over the gradient.
            Color.White.copy(alpha = 0.00f)
        }
    ).value

    // Example: pressed on a plain surface gives 4 dp, pressed on a gradient gives 0 dp, so the
    // translucent gradient container never casts a shadow.
    val elevation = animateDpAsState(
        targetValue = if (isPressed && !isGradientSurface) 4.dp else 0.dp
    ).value

    // Ripple is turned off; press feedback comes from the animated container color and elevation.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // A 44x40 dp minimum comes first; the label sizes the button beyond it, and a caller's
        // size modifier chained through modifier sets it.
        Button(
            onClick = rememberDebouncedClick(debounceInterval, onClick),
            modifier = Modifier
                .defaultMinSize(minWidth = 44.dp, minHeight = 40.dp)
                .then(modifier),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = elevation,
                pressedElevation = if (isGradientSurface) 0.dp else 4.dp
            ),
            contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            // Swapping between spinner and label cross-fades in place.
            AnimatedContent(
                targetState = loading,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.Center
            ) { showLoading ->
                if (showLoading) {
                    // Shown only while loading is true, tinted with the same color as the label it
                    // replaces.
                    IdentityCircularLoadingIndicator(
                        color = contentColor,
                    )
                } else {
                    // Underline is fixed here and cannot be overridden by the caller.
                    Text(
                        text = text,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        letterSpacing = letterSpacing,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = lineHeight,
                        overflow = overflow,
                        softWrap = softWrap,
                        maxLines = maxLines,
                        minLines = minLines
                    )
                }
            }
        }
    }
}
