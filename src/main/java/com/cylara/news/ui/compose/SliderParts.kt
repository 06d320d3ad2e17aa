/*
 * Exposes a slider's thumb and track as plain composables that take their sizes directly and pass
 * them on.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** A slider's thumb of the given size. */
@Composable
fun sliderWithThumb(interactionSource: MutableInteractionSource, colors: SliderColors, thumbSize: DpSize) {
    Thumb(interactionSource = interactionSource, colors = colors, size = thumbSize)
}

/** A slider's track, sliderHeight tall. */
@Composable
fun sliderTrack(sliderState: SliderState, sliderHeight: Dp, colors: SliderColors, modifier: Modifier) {
    // The height goes on as the Dp's raw value, so it is a number of dp, not pixels.
    SliderTrack(sliderState, modifier, sliderHeight.value, colors)
}
