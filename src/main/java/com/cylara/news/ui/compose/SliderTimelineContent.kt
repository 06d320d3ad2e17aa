package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Slider track slot for a timeline. The track is 4 dp tall inside a 36 dp box, ticks show only
 * when selected is set, and content is drawn last.
 */
public class SliderTimelineContent(
  public val colors: SliderColors,
  public val selected: Int?,
  public val content: @Composable () -> Unit,
  public val range: ClosedFloatingPointRange<Float>,
) : Function3<SliderState, Composer, Int, Unit> {
  public override fun invoke(sliderState: SliderState, composer: Composer, changed: Int) {
    // Composable body, run with the composer and change flags handed in
    val body: @Composable (SliderState) -> Unit = { state ->
      Box(Modifier.height(36.dp)) {
        // Centred and full width, so the track spans the slider and sits midway down the 36 dp
        // box.
        val dashSlider = Modifier.align(Alignment.Center).fillMaxWidth()
        SliderTrack(state, dashSlider.height(4.dp), 4f, colors)
        val selected = this@SliderTimelineContent.selected

        // A null selected means no ticks are drawn at all.
        if (selected != null) {
          TimelineTicks(range, selected)
        }

        // Composed after the track and ticks, so it draws on top of both.
        content()
      }
    }
    // The composable lambda is a ComposableLambda, invoked with the composer and change
    // flags handed in; its first argument is the slider state.
    (body as ComposableLambda).invoke(sliderState, composer, changed)
  }
}
