/*
 * Draws a slider track onto a DrawScope: a full-width inactive line through the vertical center,
 * then an active line from the left edge to the point for the state's current value, both with
 * round caps. The state is read on each draw.
 */
package com.cylara.news.ui.compose

import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

public class SliderTrackDrawer(
  private val inactiveTrackColor: Color,
  private val strokeWidth: Float,
  private val state: SliderState,
  private val activeTrackColor: Color,
) : Function1<DrawScope, Unit> {
  public override fun invoke(scope: DrawScope) {
    val inactiveTrackStart = Offset(0.0f, scope.size.height / 2.0f)
    val inactiveTrackEnd = Offset(scope.size.width, scope.size.height / 2.0f)

    scope.drawLine(this.inactiveTrackColor, inactiveTrackStart, inactiveTrackEnd, this.strokeWidth, StrokeCap.Round)

    val trackWidth = scope.size.width
    val valueRange = this.state.valueRange
    val start = valueRange.start
    val endInclusive = valueRange.endInclusive
    val currentValue = this.state.value.coerceIn(valueRange.start, valueRange.endInclusive)

    // Range 0..10 with value 4 gives 0.4, so a 200 px track ends the active line at x = 80; a
    // zero-width range yields 0 instead of dividing by zero.
    val valueProportion =
      if (endInclusive - start == 0.0f) 0.0f
      else (currentValue - start) / (endInclusive - start)

    val activeTrackEndX = valueProportion.coerceIn(0.0f, 1.0f) * trackWidth
    val activeTrackStart = Offset(0.0f, scope.size.height / 2.0f)
    val activeTrackEnd = Offset(activeTrackEndX, scope.size.height / 2.0f)

    scope.drawLine(this.activeTrackColor, activeTrackStart, activeTrackEnd, this.strokeWidth, StrokeCap.Round)
  }
}
