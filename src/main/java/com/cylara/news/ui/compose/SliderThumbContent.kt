package com.cylara.news.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Slider thumb slot: draws a square thumb thumbSize dp on each side in the given colors.
 */
public class SliderThumbContent(
  public val thumbSize: Float,
  public val colors: SliderColors,
) : Function3<SliderState, Composer, Int, Unit> {
  /**
   * The interaction source is remembered, so the same one survives recomposition instead of being
   * rebuilt each frame.
   */
  public override fun invoke(state: SliderState, composer: Composer, changed: Int) {
    // Composable body, run with the composer and change flags handed in
    val content: @Composable (SliderState) -> Unit = {
      val interactionSource = remember { MutableInteractionSource() }
      val dpSize = DpSize((thumbSize).dp, (thumbSize).dp)
      Thumb(
        interactionSource = interactionSource,
        modifier = Modifier.offset(1.dp, 1.dp),
        colors = colors,
        size = dpSize,
      )
    }
    // The composable lambda is a ComposableLambda, invoked with the composer and change
    // flags handed in; its first argument is the slider state.
    (content as ComposableLambda).invoke(state, composer, changed)
  }
}
