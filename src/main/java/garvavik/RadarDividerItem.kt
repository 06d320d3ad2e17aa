/*
 * Draws a category separator as a Column stacking a 2dp greyscale003 divider over a 6dp
 * greyscale002 divider, 8dp tall in total.
 */
package garvavik

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.veldato.nbcots.nbcwashington.android.R

// Both kinds draw the same pair of dividers.
class RadarDividerItem(private val kind: Int) {
    @Composable
    fun Content() {
        Column {
            Divider(thickness = 2.dp, color = colorResource(id = R.color.greyscale003))
            Divider(thickness = 6.dp, color = colorResource(id = R.color.greyscale002))
        }
    }
}
