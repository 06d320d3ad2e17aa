/*
 * Draws a timeline control from three composables stacked in separate 36dp-tall canvases or boxes:
 * end labels, evenly spaced ticks, and a Material3 Slider. TimelineSlider does not hold the value
 * itself. It reads it from currentValue on each composition and passes every drag value, together
 * with valueRange and steps, to onValueChange. Thumb and track drawing go to SliderThumbContent
 * and SliderTimelineContent, and tickContent is handed on to the track. timelineSliderColors
 * supplies the default colors from resources.
 */
package com.cylara.news.ui.compose

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun TimelineLabels(
    labels: List<String>,
    yPadding: Int,
    typeface: Typeface,
    modifier: Modifier = Modifier
) {
    // Returning early skips the Canvas entirely, and it also keeps first() and last() from
    // throwing on an empty list.
    if (labels.isEmpty()) return

    val density = LocalDensity.current
    // Remembered without keys, so the Paint keeps the color, text size and typeface from the first
    // composition.
    val paint = remember {
        Paint().apply {
            color = yPadding
            // The size is converted with the current density, so at density 2.0 the 14dp text
            // becomes 28px.
            textSize = with(density) { 14.dp.toPx() }
            this.typeface = typeface
        }
    }

    // First and last labels, recomputed only when the list changes
    val (first, last) = remember(labels) { labels.first() to labels.last() }

    // Only the first and last labels are drawn, on a full-width canvas 36dp tall.
    Canvas(modifier = modifier.height(36.dp).fillMaxWidth()) {
        drawTimelabels(first, last, paint)
    }
}

@Composable
fun TimelineTicks(
    valueRange: ClosedFloatingPointRange<Float>,
    ticks: Int
) {
    // Radius and stroke are converted to pixels during composition, before the draw lambda runs.
    val overrideRadius = LocalDensity.current.run { 16.dp.toPx() }
    val strokeWidth = LocalDensity.current.run { 2.dp.toPx() }
    val color = colorResource(id = R.color.grey5)
    Canvas(modifier = Modifier
        .height(36.dp)
        .fillMaxWidth())
    {
        ticks.let { tickCount ->
            for (i in 0 until tickCount) {
                // The position is the tick's fraction of the range, multiplied by the width. For
                // 5 ticks on a 400px canvas, tick 2 lands at 0.5 * 400 = 200px for any range. A
                // tickCount of 1 divides zero by zero, which gives NaN, not an exception.
                val relativePosition = i.toFloat() / (tickCount - 1)
                val xPosition = relativePosition * size.width
                // The tick keeps the canvas center's y, so on a 36dp canvas it sits at 18dp
                // vertically.
                val tick = center.copy(x = xPosition)

                // Each tick gets the same copied range, whatever its position.
                drawTimelineTick(
                    canvasWidth = size.width,
                    tick = tick,
                    scaleRadius = overrideRadius,
                    colorOfScale = color,
                    strokeWidth = strokeWidth,
                    valueRange = valueRange.start..valueRange.endInclusive,
                )
            }
        }
    }
}

@Composable
fun TimelineSlider(
    valueRange: ClosedFloatingPointRange<Float>,
    currentValue: () -> Float,
    tickContent: @Composable () -> Unit,
    onValueChange: (Float, ClosedFloatingPointRange<Float>, Int?) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    thumb: Dp? = null,
    steps: Int? = null,
    colors: SliderColors = timelineSliderColors(),
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The value is read during composition, so the thumb shows whatever currentValue returns. The
    // caller must store the value from onValueChange, or the thumb returns to the old value.
    val value = currentValue()
    // An explicit thumb size is used as a plain number, so 10.dp gives 10f. Otherwise tablets get
    // 14f and other devices 12f.
    val thumbRadius = thumb?.value ?: if (MarketUtils.isTablet()) 14f else 12f
    Box(
        modifier = modifier
            .height(36.dp),
        contentAlignment = Alignment.Center
    ) {
        Slider(
            value = value,
            onValueChange = {
                onValueChange(it, valueRange, steps)
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = valueRange,
            onValueChangeFinished = { onValueChangeFinished?.invoke() },
            colors = colors,
            thumb = { SliderThumbContent(thumbRadius, colors)(it, currentComposer, 0) },
            track = { SliderTimelineContent(colors, steps, tickContent, valueRange)(it, currentComposer, 0) }
        )
    }
}

/**
 * Color.Unspecified acts as a marker that selects the greyscale003 resource, and any other color
 * overrides the inactive track. Both tick colors are transparent, so the Slider's own step ticks
 * are not visible.
 */
@Composable
fun timelineSliderColors( @Suppress("LocalVariableName") color_greyscale003: Color = Color.Unspecified)=SliderDefaults.colors(
    thumbColor = colorResource(id = com.cyratra.android.R.color.white),
    activeTrackColor = colorResource(id = R.color.linkColor),
    activeTickColor = colorResource(id = R.color.transparent),
    inactiveTrackColor =  if (color_greyscale003 == Color.Unspecified) colorResource(id = R.color.greyscale003) else color_greyscale003 ,
    inactiveTickColor = colorResource(id = R.color.transparent),
)
