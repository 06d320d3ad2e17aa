/*
 * Fills a lazy grid with radar layer choices. For each category holding at least one layer with a
 * map layer, it emits a header spanning keyBase columns, then one single-column cell for each such
 * layer, then a full-width divider between categories. keyBase serves as the column span for
 * headers and dividers. The selection state and the onSelect callback pass straight through to
 * each cell.
 */
package garvavik

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.cylara.news.Layer
import com.cylara.news.LayerCategory
import com.cylara.news.ui.radar.settings.layerItem
import com.cylara.news.ui.radar.settings.layerLabel
import com.veldato.nbcots.nbcwashington.android.R

class LayerGridBuilder(
    private val categories: List<LayerCategory>?,
    private val keyBase: Int,
    private val selectedId: String,
    private val defaultId: String,
    private val onSelect: (String) -> Unit,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // A null category list emits no items at all.
        val all = categories ?: return
        val filtered = all.filter { category -> category.layers.any { it.mapLayer != null } }
        filtered.forEachIndexed { categoryIndex, category ->
            scope.item(span = { GridItemSpan(keyBase) }) {
                layerLabel(category.titleResId)
            }
            // Layers without a map layer are dropped here as well, so a category kept above shows
            // only its drawable layers.
            val visibleLayers = category.layers.filter { it.mapLayer != null }
            visibleLayers.forEachIndexed { layerIndex, layer ->
                scope.item(span = { GridItemSpan(1) }) {
                    // Smart Radar counts as selected when the default id is selected.
                    val isSelected = if (layer.titleResId != R.string.wsi_LayerSmartRadar_name) {
                        layer.wsiLayerName == selectedId
                    } else {
                        selectedId == defaultId
                    }
                    layerItem(
                        layer = layer,
                        selected = isSelected,
                        isActive = layerIndex == category.layers.lastIndex,
                        onSelect = onSelect,
                    )
                }
            }
            if (categoryIndex != all.lastIndex) {
                scope.item(span = { GridItemSpan(keyBase) }) {
                    RadarDividerItem(0).Content()
                }
            }
        }
    }
}
