/*
 * Fills a lazy grid with overlay choices using the same header, cell and divider pattern as the
 * layer grid, but lets several overlays be on at once. A cell is selected when its wsiLayerName is
 * in selectedIds, and a click hands the whole Overlay to onSelect. A null category list emits
 * nothing, and categories with no overlay that has a map layer are skipped.
 */
package garvavik

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.cylara.news.Overlay
import com.cylara.news.OverlayCategory
import com.cylara.news.ui.radar.settings.OverlayItem
import com.cylara.news.ui.radar.settings.layerLabel

class OverlayGridBuilder(
    private val categories: List<OverlayCategory>?,
    private val keyBase: Int,
    private val selectedIds: Set<String>,
    private val onSelect: (Overlay) -> Unit,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        val all = categories ?: return
        val filtered = all.filter { category -> category.overlay.any { it.mapLayer != null } }
        filtered.forEachIndexed { categoryIndex, category ->
            scope.item(span = { GridItemSpan(keyBase) }) {
                layerLabel(category.titleResId)
            }
            val visibleOverlays = category.overlay.filter { it.mapLayer != null }
            visibleOverlays.forEachIndexed { overlayIndex, overlay ->
                scope.item(span = { GridItemSpan(1) }) {
                    OverlayItem(
                        overlay = overlay,
                        selected = overlay.wsiLayerName in selectedIds,
                        padded = overlayIndex == category.overlay.lastIndex,
                        onClick = onSelect,
                    )
                }
            }
            if (categoryIndex != all.lastIndex) {
                scope.item(span = { GridItemSpan(keyBase) }) {
                    // Divider kind 1 draws the same two lines as kind 0.
                    RadarDividerItem(1).Content()
                }
            }
        }
    }
}
