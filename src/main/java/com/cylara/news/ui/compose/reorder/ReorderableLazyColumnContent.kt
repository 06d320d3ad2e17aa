/*
 * Supplies the body of a lazy column whose rows come from a snapshot list, each wrapped in
 * DraggableItem with the shared drag state and threshold. The class is itself a LazyListScope
 * lambda, so an instance can be passed wherever a list content block is expected.
 */
package com.cylara.news.ui.compose.reorder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

class ReorderableLazyColumnContent<T : Any>(
    private val items: SnapshotStateList<T>,
    private val contentType: (Int, T) -> Any?,
    private val dragState: DragDropListState,
    private val threshold: Float,
    private val itemContent: @Composable (T, Boolean) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope): Unit = with(lazyListScope) {
        // The key is the item's hash plus the number of earlier items with the same hash, so
        // duplicates still get distinct keys; for [a, b, a] with a hashing to 7, the two a rows
        // get "7#0" and "7#1".
        itemsIndexed(
            items = items,
            key = { index, item -> "${item.hashCode()}#${items.subList(0, index).count { it.hashCode() == item.hashCode() }}" },
            contentType = contentType,
        ) { index, item ->
            DraggableItem(
                item = item,
                index = index,
                threshold = threshold,
                itemContent = itemContent,
                dragState = dragState,
            )
        }
    }
}
