/*
 * Supplies lazy-list content for a picker: `size` leading spacer rows, one row per item, then
 * `size` trailing spacer rows, with defaultItem holding the current selection.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickerListContent(
    private val size: Int,
    private val items: List<String?>,
    private val spacing: Float,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val defaultItem: MutableState<String?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {

        lazyListScope.items(size) {
            PickerLeadingSpacer(spacing)
        }

        // Scrolls to list position index, and `size` spacers sit ahead of the items, so with size
        // 2 and index 3 the tapped item (position 5) lands two rows below the top. The selection
        // updates at once, not after the scroll.
        val onClick = { item: String?, index: Int ->
            coroutineScope.launch {
                listState.animateScrollToItem(index)
            }
            defaultItem.value = item
        }

        lazyListScope.itemsIndexed(
            items = items
        ) { index: Int, item: String? ->
            PickerListItem(
                index = index,
                item = item,
                defaultItem = defaultItem.value,
                onClick = onClick
            )
        }

        lazyListScope.items(size) {
            PickerTrailingSpacer(spacing)
        }
    }

}
