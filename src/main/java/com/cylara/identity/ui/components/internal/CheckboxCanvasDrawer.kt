/*
 * Draws a checkbox onto a DrawScope: a rounded square first, then a check mark on top. The
 * instance itself is the draw lambda, so it can be passed wherever a (DrawScope) -> Unit is
 * expected. Each call reads colors and two animation fractions from State objects, so changes to
 * those values lead to a redraw. The path and measure objects in drawingCache are reset and
 * refilled on every draw rather than allocated anew.
 */
package com.cylara.identity.ui.components.internal

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import kotlin.math.floor
import kotlin.math.max

internal class CheckboxCanvasDrawer(
    private val backgroundColorState: State<Color>,
    private val borderColorState: State<Color>,
    private val checkColorState: State<Color>,
    private val trimProgress: State<Float>,
    private val pathProgress: State<Float>,
    private val drawingCache: CheckDrawingCache,
) : (DrawScope) -> Unit {
    /**
     * The box is painted before the check so that the check mark sits on top of the fill.
     */
    override fun invoke(scope: DrawScope) {
        scope.drawBox()
        scope.drawCheck()
    }

    private fun DrawScope.drawBox() {
        val checkBoxSize = CheckboxSize
        val boxColor = backgroundColorState.value
        val borderColor = borderColorState.value
        val checkRadiusPx = RadiusSize.toPx()
        // The stroke width is floored to whole pixels, and the side length is taken from the
        // height alone, so the box stays square whatever the width.
        val strokeWidthPx = floor(BorderWidth.toPx())
        val halfStrokeWidth = strokeWidthPx / 2
        val stroke = Stroke(width = strokeWidthPx)
        val checkboxSize = size.height
        // When the fill and border colors match, one filled rounded rect covers both.
        if (boxColor == borderColor) {
            drawRoundRect(
                color = boxColor,
                topLeft = Offset.Zero,
                size = Size(checkboxSize, checkboxSize),
                cornerRadius = CornerRadius(checkRadiusPx, checkRadiusPx),
                style = Fill,
            )
        } else {
            // Paint the interior separately from the square border
            val interiorSize = checkboxSize - strokeWidthPx * 2
            // The interior is inset by the full stroke on each side, and its corner radius shrinks
            // by the same amount, clamped at 0. For example, a 20 px box with a 2 px stroke gives
            // a 16 px interior at (2, 2).
            drawRoundRect(
                color = boxColor,
                topLeft = Offset(strokeWidthPx, strokeWidthPx),
                size = Size(interiorSize, interiorSize),
                cornerRadius =
                    CornerRadius(
                        max(0f, checkRadiusPx - strokeWidthPx),
                        max(0f, checkRadiusPx - strokeWidthPx),
                    ),
                style = Fill,
            )
            // A stroke is centred on its path, so the outline is inset by half the stroke. With 20
            // px and 2 px, an 18 px rect at (1, 1) paints pixels 0 to 20.
            val outlineSize = checkboxSize - strokeWidthPx
            drawRoundRect(
                color = borderColor,
                topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                size = Size(outlineSize, outlineSize),
                cornerRadius =
                    CornerRadius(
                        checkRadiusPx - halfStrokeWidth,
                        checkRadiusPx - halfStrokeWidth,
                    ),
                style = stroke,
            )
        }
    }

    private fun DrawScope.drawCheck() {
        val checkColor = checkColorState.value
        val checkFraction = trimProgress.value
        val checkCenterGravitationShift = pathProgress.value
        val strokeWidthPx = floor(CheckmarkStroke.toPx())
        val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
        val checkboxSize = size.height
        // Offsets for a check mark path
        val gb0 = lerp(0.4f, 0.5f, checkCenterGravitationShift)
        val gb2 = lerp(0.7f, 0.5f, checkCenterGravitationShift)
        val preCheck = lerp(0.5f, 0.5f, checkCenterGravitationShift)
        val postCheck = lerp(0.3f, 0.5f, checkCenterGravitationShift)
        // The cached path keeps its old contents between frames, so it must be reset before it is
        // rebuilt.
        drawingCache.checkPath.reset()
        drawingCache.checkPath.moveTo(checkboxSize * 0.2f, checkboxSize * preCheck)
        drawingCache.checkPath.lineTo(checkboxSize * gb0, checkboxSize * gb2)
        drawingCache.checkPath.lineTo(checkboxSize * 0.8f, checkboxSize * postCheck)
        drawingCache.pathMeasure.setPath(drawingCache.checkPath, false)
        drawingCache.trimmedPath.reset()
        // Only the first trimProgress share of the path length is copied. At 0.5 that is half the
        // line, and at 0 the result is empty.
        drawingCache.pathMeasure.getSegment(
            0f,
            checkFraction * drawingCache.pathMeasure.length,
            drawingCache.trimmedPath,
            true,
        )
        drawPath(drawingCache.trimmedPath, color = checkColor, style = stroke)
    }
}
