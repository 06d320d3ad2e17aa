package com.cylara.news.ui.compose.reorder

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** Content type of a row that may be dragged; [index] is its position when the list was built. */
data class DraggableItem(val index: Int)

/** The visible item at [absoluteIndex], or null while it is scrolled out of view. */
fun LazyListState.getVisibleItemInfoFor(absoluteIndex: Int): LazyListItemInfo? =
    layoutInfo.visibleItemsInfo.firstOrNull { it.index == absoluteIndex }

/**
 * Drag state of a reorderable lazy column: the row picked by a long press follows the pointer,
 * and passing the middle of a neighbouring draggable row swaps the two through [onMove].
 */
class DragDropListState(
    val lazyListState: LazyListState,
    private val onMove: (Int, Int) -> Unit
) {
    /** How far the pointer has moved since the drag started. */
    val draggedDistance = mutableFloatStateOf(0f)

    /** The row as it was laid out when the drag started. */
    val initiallyDraggedElement = mutableStateOf<LazyListItemInfo?>(null)

    /** The index the dragged row has now, or null while nothing is dragged. */
    val draggedIndex = mutableStateOf<Int?>(null)

    /**
     * Top and bottom of the row at drag start. Adding draggedDistance gives where the row is drawn
     * now, whatever the list has laid out since.
     */
    private val initialOffsets: Pair<Int, Int>?
        get() = initiallyDraggedElement.value?.let { it.offset to it.offset + it.size }

    /**
     * This is looked up by index on every read, so it is null once the dragged row scrolls out of
     * view, and onDrag then does nothing.
     */
    private val currentElement: LazyListItemInfo?
        get() = draggedIndex.value?.let { lazyListState.getVisibleItemInfoFor(it) }

    /**
     * Only a draggable row under the pointer can start a drag. Both ends of the range are
     * inclusive, so a point on a shared edge picks the upper row. With no hit, nothing is set and
     * later drags are ignored.
     */
    fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) && it.contentType is DraggableItem }
            ?.also {
                draggedIndex.value = it.index
                initiallyDraggedElement.value = it
            }
    }

    fun onDragEnd() {
        draggedDistance.floatValue = 0f
        draggedIndex.value = null
        initiallyDraggedElement.value = null
    }

    fun onDrag(offset: Offset) {
        // The distance is added before the early returns so that it stays in step with the
        // pointer.
        draggedDistance.floatValue += offset.y
        val (top, bottom) = initialOffsets ?: return
        val startOffset = top + draggedDistance.floatValue
        val endOffset = bottom + draggedDistance.floatValue
        val hovered = currentElement ?: return
        lazyListState.layoutInfo.visibleItemsInfo
            .filterNot { it.index == hovered.index || it.contentType !is DraggableItem }
            .firstOrNull { item ->
                val delta = startOffset - hovered.offset
                // A positive delta means the row is moving down. It swaps with a later row once
                // its bottom passes that row's middle; for a row at offset 200 and size 100, that
                // is past 250. Moving up uses the top and an earlier row.
                if (delta > 0) endOffset > item.offset + item.size / 2 && item.index > hovered.index
                else startOffset < item.offset + item.size / 2 && item.index < hovered.index
            }
            ?.also { target ->
                onMove(hovered.index, target.index)
                // The index follows the row, so onMove must really move the item to target.index
                // for the next lookup to find it.
                draggedIndex.value = target.index
            }
    }

    /** How far to scroll while the dragged row is pushed past the top or bottom of the list. */
    fun checkForOverScroll(): Float {
        // Zero while nothing is dragged.
        val element = initiallyDraggedElement.value ?: return 0f
        val startOffset = element.offset + draggedDistance.floatValue
        val endOffset = element.offset + element.size + draggedDistance.floatValue
        val viewportEnd = lazyListState.layoutInfo.viewportEndOffset
        val viewportStart = lazyListState.layoutInfo.viewportStartOffset
        return when {
            // Dragging down, this is how far the row's bottom is past the viewport end: 1100
            // against 1000 gives 100. Dragging up, it is the negative overshoot past the start.
            // Otherwise it is 0.
            draggedDistance.floatValue > 0 -> (endOffset - viewportEnd).takeIf { it > 0 } ?: 0f
            draggedDistance.floatValue < 0 -> (startOffset - viewportStart).takeIf { it < 0 } ?: 0f
            else -> 0f
        }
    }
}
