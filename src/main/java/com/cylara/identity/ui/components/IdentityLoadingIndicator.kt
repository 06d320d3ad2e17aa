/*
 * Draws a row of three round dots whose opacity and size pulse in a staggered, endless loop while
 * work is in progress. LoadingIndicator makes one animated value per dot and feeds it into both
 * that dot's color alpha and its scale. LoadingDot only paints a filled circle at the size and
 * color it is given.
 */
package com.cylara.identity.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.touchlab.composeanimations.value.animator.animateValuesAsState

@Composable
internal fun LoadingIndicator(
    color: Color = LocalContentColor.current,
    strokeWidth: Dp = 12.dp,
    modifier: Modifier = Modifier,
) {
    // Three dots pulsing between half and full value, each one started 150 ms after the previous
    val alphaArray = (0..2).map {
        // tween(1000, 0, LinearEasing) makes each pass through the three keyframes last 1000 ms
        // with linear easing, and infiniteRepeatable restarts it without end.
        animateValuesAsState(
            floatArrayOf(0.5f, 1f, 0.5f),
            it * 150L,
            infiniteRepeatable(tween(1000, 0, LinearEasing)),
        )
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        alphaArray.forEach { alpha ->
            LoadingDot(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .scale((alpha.value * 4f + 8f) / 12f),
                strokeWidth = strokeWidth,
                color = color.copy(alpha = alpha.value),
            )
        }
    }
}

@Composable
private fun LoadingDot(
    modifier: Modifier,
    strokeWidth: Dp,
    color: Color,
) {
    // strokeWidth is the dot's diameter; the caller's scale changes only the drawn size and not
    // the layout size, so the row's spacing stays fixed while the dots pulse.
    Box(
        modifier = modifier
            .size(strokeWidth)
            .background(
                color = color,
                shape = CircleShape
            )
    )
}
