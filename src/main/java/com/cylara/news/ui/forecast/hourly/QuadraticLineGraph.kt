package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The piece of a line graph over [values] (each from 0 to 1) that the cell of [index] draws: a
 * curve from halfway to the previous value, bent towards this one, to halfway to the next, in
 * [color], with the area below it filled with the [colors] gradient, so that the cells' pieces join.
 */
@Composable
fun QuadraticLineGraph(values: List<Float>, index: Int, colors: List<Color>, modifier: Modifier, color: Color) {
    Canvas(modifier) {
        // All values equal scale to NaN: the line then runs through the middle.
        fun y(i: Int): Float {
            // Out-of-range neighbours are clamped, so the first and last cells use their own value
            // in place of the missing one. With an empty list, coerceIn(0, -1) throws, so values
            // must not be empty.
            val value = values[i.coerceIn(0, values.lastIndex)]
            return size.height * (1f - if (value.isNaN()) 0.5f else value)
        }
        // Each end sits halfway between two values, so it meets the neighbour cell's end. For
        // example, y values 80 and 40 give a shared end at 60.
        val startY = (y(index - 1) + y(index)) / 2
        val endY = (y(index) + y(index + 1)) / 2
        val line = Path().apply {
            moveTo(0f, startY)
            quadraticBezierTo(size.width / 2, y(index), size.width, endY)
        }
        // Closed down to the bottom edge, so the gradient fills only the space under the curve.
        val area = Path().apply {
            addPath(line)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        drawPath(area, Brush.verticalGradient(colors))
        // The stroke is drawn after the fill, so the line sits on top of the gradient.
        drawPath(line, color, style = Stroke(2.dp.toPx()))
    }
}
