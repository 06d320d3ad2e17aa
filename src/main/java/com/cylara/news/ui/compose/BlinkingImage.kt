/*
 * Draws an image whose opacity pulses while showLoader is true. An infinite transition always
 * runs, and the flag decides whether its alpha reaches the graphics layer or a fixed 1f is used.
 */
package com.cylara.news.ui.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun BlinkingImage(
    painter: Painter,
    modifier: Modifier,
    scale: ContentScale,
    filter: BlendModeColorFilter,
    showLoader: Boolean
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Alpha goes from 1 down to 0.3 over 500 ms and then back in reverse, so one full pulse takes
    // a second.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        )
    )

    // A null contentDescription makes accessibility services treat the image as decorative.
    Image(
        painter = painter,
        modifier = modifier.graphicsLayer(
            alpha = if (showLoader) alpha else 1f
        ),
        contentScale = scale,
        colorFilter = filter,
        contentDescription = null
    )
}
