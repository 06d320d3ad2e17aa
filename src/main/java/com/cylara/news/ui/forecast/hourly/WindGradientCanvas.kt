/*
 * Draw callback for a canvas that builds one quadratic curve across the full width, fills the area
 * under it with the gradient, strokes the curve, and marks its midpoint with a ringed dot. Every
 * point is derived from the current canvas size on each call, so one instance scales to whatever
 * area it draws into. The percentage fields are fractions of the canvas height, and the colour
 * fields are packed colour values turned into Color when drawn.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class WindGradientCanvas(
    val startYConstraintPercentage: Float,
    val endYConstraintPercentage: Float,
    val controlPointX: Float,
    val horizontalInset: Float,
    val gradient: LinearGradient,
    val stroke: ULong,
    val startPointColor: ULong,
    val endPointColor: ULong,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val canvasHeight: Float = drawScope.size.height
        val canvasWidth: Float = drawScope.size.width

        // Dp values are turned into pixels through the draw scope, so sizes follow the screen
        // density.
        val strokeWidthPx = drawScope.run {
            4.dp.toPx()
        }
        // The top is measured up from the bottom edge: height 100 and startYConstraintPercentage
        // 0.3 give 70.
        val top: Float = canvasHeight - canvasHeight * startYConstraintPercentage
        val bottom: Float = canvasHeight * endYConstraintPercentage

        // controlPointX scales the height here, so it yields a y value, not an x value.
        val controlY = canvasHeight * controlPointX

        // With height 100, top 70 and bottom 40, this gives (100 - 40 + 70) / 2 = 65.
        val yStart = (canvasHeight - bottom + top) / 2f
        // The control point sits at the height of top, so the curve bends toward it. With width
        // 200 and a 40px inset, x is 80.
        val controlPoint =
            Offset(
                x = (canvasWidth - drawScope.run {
                    horizontalInset.dp.toPx()
                }) / 2f,
                y = top,
            )
        // With top 70 and controlY 50, the curve ends at (70 + 50) / 2 = 60 on the right edge.
        val yEnd = (top + (canvasHeight - controlY)) / 2f
        val start = Offset(
            0f,
            yStart,
        )
        val end = Offset(
            x = canvasWidth,
            y = yEnd,
        )
        // Closed region: along the curve, down the right edge, back along the bottom, then up to
        // the start, so the gradient fills only what lies below the curve.
        val trianglePath = Path()
        with(trianglePath) {
            moveTo(start.x, start.y)
            quadraticBezierTo(
                controlPoint.x,
                controlPoint.y,
                end.x,
                end.y,
            )
            lineTo(
                x = canvasWidth,
                y = canvasHeight,
            )
            lineTo(
                x = start.x,
                y = canvasHeight,
            )
            lineTo(start.x, start.y)
        }
        drawScope.drawPath(
            path = trianglePath,
            brush = gradient,
        )
        // A second path holds only the curve, so the stroke does not outline the sides and bottom
        // of the filled area.
        val arcPath = Path()
        with(arcPath) {
            moveTo(start.x, start.y)
            quadraticBezierTo(
                controlPoint.x,
                controlPoint.y,
                end.x,
                end.y,
            )
        }
        drawScope.drawPath(
            path = arcPath,
            color = Color(stroke),
            style = Stroke(
                width = strokeWidthPx,
            ),
        )
        // Two rounds of lerp at 0.5 give the quadratic Bézier at t = 0.5, so the dot lies on the
        // drawn curve. Start (0,65), control (80,70) and end (200,60) give (40,67.5) and (140,65),
        // then (90,66.25).
        val midPoint =
            lerp(
                start = lerp(
                    start = start,
                    stop = controlPoint,
                    fraction = 0.5f,
                ),
                stop = lerp(
                    start = controlPoint,
                    stop = end,
                    fraction = 0.5f,
                ),
                fraction = 0.5f,
            )
        val gradientColors: List<Color> =
            listOf(
                Color(startPointColor),
                Color(
                    endPointColor,
                ),
            )
        // The gradient radius equals the circle radius, so the gradient runs from the centre out
        // to the circle's edge.
        val radius = drawScope.run { 6.dp.toPx() }
        drawScope.drawCircle(
            brush = Brush.radialGradient(
                colors = gradientColors,
                center = midPoint,
                radius = radius,
            ),
            radius = drawScope.run { 6.dp.toPx() },
            center = midPoint,
            style = Fill,
        )
        // The white 4dp circle is drawn after the 6dp one and covers its centre, leaving a 2dp
        // gradient ring.
        drawScope.drawCircle(
            color = Color.White,
            radius = drawScope.run { 4.dp.toPx() },
            center = midPoint,
        )
    }
}
