/*
 * Renders one part of a Material 3 slider chosen by kind: 0 draws the thumb, and any other value
 * draws the track from the given SliderState, with the shared colors applied either way.
 */
package garvavik

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.sliderTrack
import com.cylara.news.ui.compose.sliderWithThumb

class SliderContent(
    private val colors: SliderColors,
    private val kind: Int,
) {
    @Composable
    fun Content(state: SliderState) {
        when (kind) {
            0 -> {
                // remember keeps one interaction source across recompositions, so press and drag
                // feedback on the 15dp thumb is not reset.
                sliderWithThumb(
                    interactionSource = remember { MutableInteractionSource() },
                    colors = colors,
                    thumbSize = DpSize(15.dp, 15.dp),
                )
            }
            else -> {
                // The 4dp track height is repeated in the modifier so the composable takes exactly
                // that height across the full width.
                sliderTrack(
                    sliderState = state,
                    sliderHeight = 4.dp,
                    colors = colors,
                    modifier = Modifier.fillMaxWidth().height(4.dp),
                )
            }
        }
    }
}
