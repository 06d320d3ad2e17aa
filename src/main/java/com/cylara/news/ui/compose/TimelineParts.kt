package com.cylara.news.ui.compose

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

/** The timeline's first label at its start and its last label at its end. */
fun DrawScope.drawTimelabels(first: String, last: String, paint: Paint) {
    drawIntoCanvas { canvas ->
        val baseline = size.height - paint.descent()
        canvas.nativeCanvas.drawText(first, 0f, baseline, paint)
        // Starting the last label at width minus its measured width right-aligns it to the end; a
        // 40 px label on a 300 px canvas starts at 260.
        canvas.nativeCanvas.drawText(last, size.width - paint.measureText(last), baseline, paint)
    }
}

/** One tick of the timeline, a vertical mark scaleRadius tall centred on tick, kept on the canvas. */
fun DrawScope.drawTimelineTick(
    canvasWidth: Float,
    tick: Offset,
    scaleRadius: Float,
    colorOfScale: Color,
    strokeWidth: Float,
    valueRange: ClosedFloatingPointRange<Float>,
) {
    // Clamping keeps the whole stroke on the canvas; with width 100 and stroke 4, x stays within
    // 2..98. A canvas narrower than the stroke makes coerceIn throw.
    val x = tick.x.coerceIn(strokeWidth / 2, canvasWidth - strokeWidth / 2)
    drawLine(colorOfScale, Offset(x, tick.y - scaleRadius / 2), Offset(x, tick.y + scaleRadius / 2), strokeWidth)
}
