/*
 * Shows a SnapshotStateList in a LazyColumn whose rows can be reordered by dragging after a long
 * press. Drag gestures are caught on the whole list and passed to a DragDropListState, which is
 * given a move callback that changes items in place. While dragging, the dragged row is shifted by
 * a graphics layer and drawn above the others, and the other rows animate into their new slots.
 * Dragging near an edge starts a coroutine that scrolls the list, and onReorder gets the list once
 * the drag ends.
 */
package com.cylara.news.ui.compose.reorder

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun <T> ReorderableLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    items: SnapshotStateList<T>,
    isItemDraggable: (Int, T) -> Boolean,
    dragEnabled: MutableState<Boolean> = mutableStateOf(true),
    onReorder: (List<T>) -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable (Int, T) -> Unit
) {
    // Scope tied to this composition, so any running auto-scroll job is cancelled when the list
    // leaves the composition.
    val scope = rememberCoroutineScope()

    // Running auto-scroll started while dragging near the list edges
    var overscrollJob by remember { mutableStateOf<Job?>(null) }
    // Removes the element at from and inserts it at to, so with [A, B, C] a move from 0 to 2 gives
    // [B, C, A]. Keying remember on items builds a new lambda, and so a new drag state, when a
    // different list is passed.
    val onMoveCallback = remember(items) { { from: Int, to: Int -> items.add(to, items.removeAt(from)) } }
    val lazyListState = rememberLazyListState()
    // Recreated when lazyListState or onMoveCallback changes, so it follows a new items list.
    val dragDropState = remember(lazyListState, onMoveCallback) { DragDropListState(lazyListState, onMoveCallback) }
    // Z-index given to the dragged item so it is drawn above the others
    val draggedElevation = with(LocalDensity.current) { 10.dp.toPx() }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(dragDropState, items) {
                // A drag begins only after a long press. On end, onReorder gets the list already
                // changed by the moves. On cancel, only the drag state is reset and onReorder is
                // not called.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset -> dragDropState.onDragStart(offset) },
                    onDragEnd = {
                        dragDropState.onDragEnd()
                        onReorder(items)
                    },
                    onDragCancel = { dragDropState.onDragEnd() },
                    onDrag = { change, offset ->
                        if (!dragEnabled.value) return@detectDragGesturesAfterLongPress
                        change.consume()
                        dragDropState.onDrag(offset)
                        if (overscrollJob?.isActive == true) return@detectDragGesturesAfterLongPress
                        val overscroll = dragDropState.checkForOverScroll().takeIf { it != 0f }
                        if (overscroll != null) {
                            // Only one auto-scroll runs at a time: while this job is active, later
                            // drag events skip the edge check, so each launch scrolls once by the
                            // amount returned.
                            overscrollJob = scope.launch { dragDropState.lazyListState.scrollBy(overscroll) }
                        } else {
                            overscrollJob?.cancel()
                        }
                    }
                )
            },
        state = lazyListState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement
    ) {
        // Items are keyed by hashCode and how many equal items come before them, so keys stay
        // unique for the list to track moved items.
        itemsIndexed(
            items = items,
            key = { index, item -> "${item.hashCode()}#${items.subList(0, index).count { it.hashCode() == item.hashCode() }}" },
            contentType = { index, item -> if (isItemDraggable(index, item)) DraggableItem(index) else null }
        ) { index, item ->

            val isDragging = dragDropState.draggedIndex.value == index

            // The shift is the drag distance, plus the start offset of the row first dragged,
            // minus the offset of the dragged index's current slot. For example, a row that
            // started at 200 px, dragged 150 px, now in a slot at 300 px is shifted 50 px.
            val itemModifier = Modifier
                .composed {
                    // Vertical offset of the dragged item relative to its current slot
                    val offsetOrNull = dragDropState.draggedIndex.value
                        ?.let { dragDropState.lazyListState.getVisibleItemInfoFor(it) }
                        ?.let { info ->
                            dragDropState.draggedDistance.floatValue +
                                (dragDropState.initiallyDraggedElement.value?.offset ?: 0f).toFloat() -
                                info.offset
                        }
                        .takeIf { index == dragDropState.draggedIndex.value }
                    // Null when this row is not dragged or its slot is not visible, and then
                    // animateItem animates the row's placement changes instead.
                    offsetOrNull?.let { offset ->
                        Modifier.graphicsLayer {
                            // The index is checked again when the layer is drawn, so a row that is
                            // no longer dragged is not shifted.
                            translationY = if (index == dragDropState.draggedIndex.value) offset else 0f
                        }
                    } ?: Modifier.animateItem()
                }
                .zIndex(if (isDragging) draggedElevation else 0f)

            Column(modifier = itemModifier) {
                // The index passed to content is the row's current position, which changes as rows
                // are moved.
                content(index, item)
            }
        }
    }
}
