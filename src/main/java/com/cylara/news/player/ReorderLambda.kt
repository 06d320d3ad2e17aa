/*
 * Serves as one of three lambdas, picked by `type`, which reuse `target`, `argument` and
 * `position` with different meanings. Type 0 builds a transparent FrameLayout from a Context and
 * passes it to a (View, String) callback. Type 1 stores an item's vertical span in a map keyed by
 * string. Any other type sets a graphics layer's translationY from a drag offset.
 */
package com.cylara.news.player

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates

import com.cylara.news.ui.compose.ViewAttributes
import com.cylara.news.ui.compose.reorder.DragDropListState
import com.cylara.news.ui.compose.reorder.DraggableItem

class ReorderLambda(
    private val target: Any?,
    private val argument: Any?,
    private val position: Int,
    private val type: Int
) : (Any?) -> Any? {

    /**
     * Builds the view-factory case: the callback becomes `target`, the scroll key becomes
     * `argument`, the view id becomes `position`, and `type` is 0.
     */
    constructor(viewId: Int, block: (View, String) -> Any?, scrollKey: String) : this(block, scrollKey, viewId, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val context = input as Context
                val view: View = FrameLayout(context)
                view.id = position
                // The background is fully transparent, so the frame adds no colour of its own.
                view.setBackgroundColor(Color.parseColor("#00000000"))
                (target as (View, String) -> Any?).invoke(view, argument as String)
                // The view is returned only after the callback has run on it.
                return view
            }
            1 -> {
                val coordinates = input as LayoutCoordinates
                // Vertical span of the item: from its top to its top plus its height
                val range = coordinates.i0(Offset.Zero).y..(coordinates.i0(Offset.Zero).y + coordinates.size.height)
                (target as HashMap<String, ViewAttributes>)[argument as String] = ViewAttributes(position, range)
                return Unit
            }
            else -> {
                val scope = input as GraphicsLayerScope
                // `position` is used as an index into the visible items only, not into the whole
                // list.
                val items = (target as DragDropListState).lazyListState.layoutInfo.visibleItemsInfo
                val offset = argument as Float
                var translation = 0f
                if (offset < 0f) {
                    // Positions outside 1 until items.size, such as 0 or an index past the visible
                    // items, take the upward offset unchanged.
                    if (position > 0 && position < items.size) {
                        // Only move upwards when the item above is draggable as well
                        if (items[position - 1].contentType is DraggableItem) {
                            // For example, with offset -12 at position 3, the item moves only if
                            // item 2's content type is a DraggableItem. Otherwise translation
                            // stays 0.
                            translation = offset
                        }
                    } else {
                        translation = offset
                    }
                } else {
                    // Downward or zero offsets are always applied.
                    translation = offset
                }
                scope.translationY = translation
                return Unit
            }
        }
    }
}
