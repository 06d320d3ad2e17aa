/*
 * Draws the custom thumb and track for a Material 3 slider. Thumb listens to the interaction
 * source it shares with the slider and keeps a list of press and drag gestures still in progress.
 * It narrows while any remain and also registers hover on that same source. SliderTrack turns a dp
 * thickness into pixels and passes it, with the slider state and both track colors, to
 * SliderTrackDrawer inside a Canvas.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

@Composable
fun Thumb(
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    colors: SliderColors,
    enabled: Boolean = true,
    size: DpSize
) {
    // Holds the Press and DragInteraction.Start events that have not yet ended; each Release or
    // Cancel removes the event it refers to, so the list is empty only once every gesture has
    // finished.
    val interactions = remember { mutableStateListOf<Interaction>() }
    // Keyed on interactionSource, so passing a different source restarts collection on the new
    // one.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Start -> interactions.add(interaction)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
            }
        }
    }

    // The thumb is drawn at half width while it is pressed or dragged
    val widthDp: Dp = (if (interactions.isNotEmpty()) {
        (size.width / 2)
    } else { size.width })
    // Example: a 20 x 20 dp size becomes 10 x 20 dp while pressed; the height never changes.
    val actualSize = DpSize(widthDp, size.height)
    val shape = CircleShape
    Spacer(
        modifier
            .size(actualSize.width, actualSize.height)
            .hoverable(interactionSource = interactionSource)
            .shadow(elevation = 2.dp, shape = shape, clip = false)
            .background(
                color = if (enabled) colors.thumbColor else colors.disabledThumbColor,
                shape = shape
            )
    )
}

@Composable
fun SliderTrack(
    sliderState: SliderState,
    modifier: Modifier,
    value: Float,
    colors: SliderColors
) {
    val density = LocalDensity.current
    val strokeWidth = with(density) {
        // value is read as dp, so at density 2.5 a value of 4 gives a 10 px stroke.
        value.dp.toPx()
    }
    Canvas(modifier) {
        SliderTrackDrawer(
            colors.inactiveTrackColor,
            strokeWidth,
            sliderState,
            colors.activeTrackColor
        )
    }
}
