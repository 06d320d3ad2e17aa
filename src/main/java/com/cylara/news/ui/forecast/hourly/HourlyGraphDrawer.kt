/*
 * Draws one hour's cell of a wind-speed line graph: a line through this hour's point, the speed
 * text under the point and an icon beside it. The text is built and measured first, because its
 * height and a fixed padding are taken off the canvas height to get the graph area. The y scale
 * runs from the lowest to the highest speed over all hours.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.cylara.news.ui.compose.theme.robotoFamily
import com.cylara.news.ui.weather.hourly.HourlyUiModel

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is expected,
 * and each invoke redraws from the constructor values.
 */
class HourlyGraphDrawer(
    val textMeasurer: TextMeasurer,
    val hours: ArrayList<HourlyUiModel>,
    val firstValue: Float,
    val secondValue: Float,
    val thirdValue: Float,
    val topPadding: Dp,
    val index: Int,
    val lineColor: Color,
    val labelStyle: TextStyle,
    val hour: HourlyUiModel,
    val textColor: Color,
    val label: String,
    val iconPainter: VectorPainter
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val text = buildAnnotatedString {
                append(hour.windSpeed)

                // Only the first item appends the styled label after its wind speed.
                if(index == 0){
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Normal,
                            color = textColor,
                            fontFamily = robotoFamily,
                            letterSpacing = 0.01.em,
                            fontSize = 14.sp
                        )
                    ) {
                        append(label)
                    }
                }
            }

            val textPadding = 20.dp.toPx()
            val textBoxSize = textMeasurer.measure(text).size
            // Text and padding are reserved at the bottom: at density 1, a 200px canvas with 40px
            // text leaves graphHeight 140.
            val graphHeight = size.height - (textBoxSize.height + textPadding)
            val graphWidth = size.width
            val lineStroke = 1.5.dp.toPx()

            val speeds = hours.map { it.windSpeed.toFloat() }
            val max = speeds.maxByOrNull { it } ?: 0f
            val min = speeds.minByOrNull { it } ?: 0f
            // With no hours both bounds fall back to 0, and when all speeds are equal the range 0
            // becomes 1 so the divisions below never divide by zero.
            val graphMaxHeight = (max - min).takeIf { it != 0f } ?: 1f

            // With min 5, range 10 and graphHeight 140, a value of 10 gives 0.5 × 140 = 70 above
            // the graph floor.
            val y1 = ((firstValue - min) / graphMaxHeight) * graphHeight
            val y2 = ((secondValue - min) / graphMaxHeight) * graphHeight
            val y3 = ((thirdValue - min) / graphMaxHeight) * graphHeight

            // Canvas y grows downward, so higher wind speeds are drawn nearer the top.
            val startY = graphHeight - y1
            val centerY = graphHeight - y2
            val endY = graphHeight - y3

            val leftPad = graphWidth - topPadding.toPx()
            // A 100px cell with 20px topPadding puts the point at x 40.
            val centerX = leftPad / 2

            // Starts at the y midway between centerY and startY; for index 0 it also starts at
            // centerX, so it is only a vertical stretch at the point.
            drawLine(
                lineColor,
                start = Offset(if (index == 0) centerX else 0f, (centerY + startY) / 2),
                end = Offset(centerX, startY),
                strokeWidth = lineStroke
            )

            // For every hour but the last, a segment runs to the right edge at the y midway
            // between startY and endY.
            if (index != hours.lastIndex) drawLine(
                lineColor,
                start = Offset(centerX, startY),
                end = Offset(graphWidth, (startY + endY) / 2),
                strokeWidth = lineStroke
            )

            val metrixStart = Offset(
                centerX - textBoxSize.width / 2,
                startY + textPadding / 2
            )

            drawText(
                textMeasurer = textMeasurer,
                text = text,
                topLeft = metrixStart,
                style = labelStyle
            )

            // The icon's top-left sits half the padding left of and above the point, and it is
            // drawn at its intrinsic size.
            val center = Offset(centerX - textPadding / 2, startY - textPadding / 2)

            translate(center.x, center.y) {
                with(iconPainter) {
                    draw(iconPainter.intrinsicSize)
                }
            }
        }
    }
}
