/*
 * Pointer-move callback for a reorderable lazy list. When dragging is enabled it consumes the
 * change and adds this event's delta to the shared drag distance. It then checks whether the
 * dragged item's shifted bounds have passed a neighbouring item; if so, it calls the state's
 * onMove with the old and new index and records the new index. Next, unless the stored Job reports
 * true from c(), it measures how far the shifted item reaches past the list edge values. It either
 * passes that amount to a block built through BuildersKt.c in the captured scope, or calls k(null)
 * on the stored job. All drag state lives in DragDropListState and the captured MutableStates, so
 * the handler keeps no state of its own.
 */
package com.cylara.news.ui.compose.reorder;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Handles pointer input during a drag gesture. Updates drag offset,
 * handles live reordering, launches auto-scroll, and triggers swaps.
 */
public final class DragPointerHandler implements Function2 {
    /**
     * Gate read on every call; when it holds false, invoke returns Unit without consuming the
     * change or touching any drag state.
     */
    public final MutableState $isDragEnabled;
    public final DragDropListState $dragDropState;
    public final PointerInputScope $$this$pointerInput;
    /**
     * Despite its name, this holds the Job returned by the last scroll launch, or null; it is read
     * to decide whether to measure again and is overwritten on each launch.
     */
    public final MutableState $draggedItem$delegate;
    /**
     * Scope handed to BuildersKt.c along with the scroll block below.
     */
    public final ContextScope $coroutineScope;

    public DragPointerHandler(MutableState mutableState, DragDropListState dragDropListState, PointerInputScope $this$pointerInput, MutableState mutableState2, ContextScope $coroutineScope) {
        this.$isDragEnabled = mutableState;
        this.$dragDropState = dragDropListState;
        this.$$this$pointerInput = $this$pointerInput;
        this.$draggedItem$delegate = mutableState2;
        this.$coroutineScope = $coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        PointerInputChange change = (PointerInputChange) p1;
        // The packed long is unwrapped from the Offset, and this event's delta is taken from it
        // with Offset.f.
        long offset = ((Offset) p2).a;
        float scrollAmount;
        if (((Boolean) this.$isDragEnabled.getValue()).booleanValue()) {
            // Marking the change consumed lets other gesture detectors that check consumption skip
            // this event.
            change.consume();
            DragDropListState dragDropListState = this.$dragDropState;
            SnapshotMutableFloatStateImpl draggedDistance = dragDropListState.draggedDistance;
            float currentDistance = draggedDistance.a();
            float dragDelta = Offset.f(offset);
            SnapshotMutableFloatStateImpl draggedDistance2 = dragDropListState.draggedDistance;
            // The distance is cumulative across events: a current distance of 40 plus a delta of
            // -15 leaves 25.
            draggedDistance2.s(currentDistance + dragDelta);
            SnapshotMutableStateImpl draggedItemState = this.$dragDropState.draggedItemInfo;
            LazyListItemInfo draggedItem = (LazyListItemInfo) draggedItemState.getValue();
            // Captures the dragged item's a() and getOffsetEnd values as a pair; with no dragged
            // item the pair is null and the whole reorder step is skipped.
            Pair pair = draggedItem != null ? new Pair(Integer.valueOf(draggedItem.a()), Integer.valueOf(DragDropListExtensionsKt.getOffsetEnd(draggedItem))) : null;
            LazyListState lazyListState = this.$dragDropState.listState;
            if (pair != null) {
                DragDropListState dragDropListState2 = this.$dragDropState;
                int startOffset = ((Number) pair.getFirst()).intValue();
                int endOffset = ((Number) pair.getSecond()).intValue();
                // Both ends are shifted by the total drag distance: bounds 100 to 180 with a
                // distance of 50 become 150 to 230, and these are the bounds tested against
                // neighbours.
                float draggedStart = startOffset + dragDropListState2.draggedDistance.a();
                float draggedEnd = endOffset + dragDropListState2.draggedDistance.a();
                SnapshotMutableStateImpl draggedIndexState = dragDropListState2.draggedItemIndex;
                Integer draggedIndex = (Integer) draggedIndexState.getValue();
                // The item at the stored index is looked up with getVisibleItemInfo; if none is
                // found, no swap is attempted on this event.
                LazyListItemInfo currentItem = draggedIndex != null ? DragDropListExtensionsKt.getVisibleItemInfo(lazyListState, draggedIndex.intValue()) : null;
                if (currentItem != null) {
                    // Visible items overlapping the dragged bounds, other than the dragged one
                    ArrayList candidates = new ArrayList();
                    for (Object obj2 : (Iterable) lazyListState.j().f()) {
                        LazyListItemInfo item = (LazyListItemInfo) obj2;
                        // An item qualifies when its end is not before draggedStart, its a() is
                        // not after draggedEnd, and its index differs from the dragged one, so
                        // edges that merely touch still count.
                        if (!(DragDropListExtensionsKt.getOffsetEnd(item) < draggedStart) && !(item.a() > draggedEnd) && currentItem.getIndex() != item.getIndex()) {
                            candidates.add(obj2);
                        }
                    }
                    // First candidate that the dragged item has passed in its drag direction
                    Object obj = null;
                    Iterator iterator = candidates.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        LazyListItemInfo item = (LazyListItemInfo) next;
                        // The direction is read from draggedStart minus currentItem.a(). If
                        // positive, the candidate must end before draggedEnd (230 passes an item
                        // ending at 220 but not one ending at 240); otherwise draggedStart must
                        // lie before the candidate's a().
                        if (draggedStart - currentItem.a() > 0.0f ? draggedEnd > DragDropListExtensionsKt.getOffsetEnd(item) : draggedStart < item.a()) {
                            obj = next;
                            break;
                        }
                    }
                    LazyListItemInfo target = (LazyListItemInfo) obj;
                    if (target != null) {
                        // Only targets whose content type is a DraggableItem trigger onMove; any
                        // other target leaves the stored index unchanged.
                        if (target.getContentType() instanceof DraggableItem) {
                            Integer fromIndex = (Integer) draggedIndexState.getValue();
                            if (fromIndex != null) {
                                int index = target.getIndex();
                                dragDropListState2.onMove.invoke(Integer.valueOf(fromIndex.intValue()), Integer.valueOf(index));
                            }
                            // Recording the target's index makes the next event look up the
                            // dragged item at its new position, so the same swap is not repeated.
                            draggedIndexState.setValue(Integer.valueOf(target.getIndex()));
                        }
                    }
                }
            }
            // Measuring runs only when no job is stored or the stored job's c() returns false;
            // otherwise this event skips the scroll step entirely.
            Job scrollJob = (Job) this.$draggedItem$delegate.getValue();
            if (scrollJob == null || !scrollJob.c()) {
                LazyListItemInfo draggedItem2 = (LazyListItemInfo) draggedItemState.getValue();
                if (draggedItem2 != null) {
                    int itemStart = draggedItem2.a();
                    float draggedEnd2 = DragDropListExtensionsKt.getOffsetEnd(draggedItem2) + draggedDistance2.a();
                    float draggedStart2 = itemStart + draggedDistance2.a();
                    // Distance by which the dragged item reaches past the viewport edge
                    Float overscroll;
                    // The sign of the total distance picks the edge. Positive compares the shifted
                    // end with g(), so 1050 against 1000 gives 50. Negative compares the shifted
                    // start with i(), so -30 against 0 gives -30. Zero gives no amount.
                    if (draggedDistance2.a() > 0.0f) {
                        float diff = draggedEnd2 - lazyListState.j().g();
                        overscroll = diff > 0.0f ? Float.valueOf(diff) : null;
                    } else if (draggedDistance2.a() < 0.0f) {
                        float diff = draggedStart2 - lazyListState.j().i();
                        overscroll = diff < 0.0f ? Float.valueOf(diff) : null;
                    } else {
                        overscroll = null;
                    }
                    scrollAmount = overscroll != null ? overscroll.floatValue() : 0.0f;
                } else {
                    scrollAmount = 0.0f;
                }
                Float scrollBy = scrollAmount == 0.0f ? null : Float.valueOf(scrollAmount);
                if (scrollBy != null) {
                    // The amount goes into the new block, and the Job returned by BuildersKt.c
                    // replaces the stored one, which the check above reads on the next event.
                    this.$draggedItem$delegate.setValue(BuildersKt.c(this.$coroutineScope, null, null, new ReorderableLazyColumnKt$ReorderableLazyColumn$1$1$4$2$1(this.$dragDropState, scrollBy.floatValue(), null), 3));
                } else {
                    Job job = (Job) this.$draggedItem$delegate.getValue();
                    if (job != null) {
                        // With nothing to scroll, the stored job gets k(null) but stays in the
                        // state until the next launch replaces it.
                        job.k(null);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
