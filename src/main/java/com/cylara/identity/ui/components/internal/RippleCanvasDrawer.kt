package com.cylara.identity.ui.components.internal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * offsetX and offsetY are sweep angles in degrees, not positions: the faint arc spans offsetX, the
 * opaque one the next offsetY.
 */
class RippleCanvasDrawer(
    private val offsetX: Float,
    private val offsetY: Float,
    private val rippleColor: Long,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope): Unit = with(scope) {
        // Bail early if we don't have a size yet
        if (size.width <= 0f || size.height <= 0f) return

        val startAngle = 0f
        val borderWidth = 2.dp.toPx()
        // rippleColor holds the packed value of a Compose Color
        val color = Color(rippleColor.toULong())

        // Temporarily inset the entire canvas by the border width
        drawContext.transform.inset(borderWidth, borderWidth, borderWidth, borderWidth)
        // The finally undoes the inset even if drawing throws, so later draws in this scope keep
        // the original bounds.
        try {
            // Draw the half-transparent arc
            drawArc(
                color = color.copy(alpha = 0.5f),
                startAngle = startAngle,
                sweepAngle = offsetX,
                useCenter = false,
                style = Stroke(width = borderWidth, cap = StrokeCap.Square, join = StrokeJoin.Miter),
            )
            // Draw the opaque arc, continuing where the first one ends
            drawArc(
                color = color.copy(alpha = 1f),
                startAngle = offsetX + startAngle,
                sweepAngle = offsetY,
                useCenter = false,
                style = Stroke(width = borderWidth, cap = StrokeCap.Square, join = StrokeJoin.Miter),
            )
        } finally {
            // Return the DrawTransform to its previous state
            drawContext.transform.inset(-borderWidth, -borderWidth, -borderWidth, -borderWidth)
        }
    }
}
