/*
 * Keeps a navigation back-stack entry's membership in a snapshot list in step with lifecycle
 * events. When the keep flag is set, any event re-adds the entry if it is absent. ON_START also
 * adds it if absent, and ON_STOP removes it.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class e_2 implements LifecycleEventObserver
{
    public final boolean a;
    public final SnapshotStateList b;
    public final NavBackStackEntry c;

    public e_2(final boolean keepInStack, final SnapshotStateList backStack, final NavBackStackEntry entry) {
        this.a = keepInStack;
        this.b = backStack;
        this.c = entry;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        final NavBackStackEntry entry = this.c;
        final boolean keepInStack = this.a;
        final SnapshotStateList backStack = this.b;
        if (keepInStack) {
            if (!backStack.contains(entry)) {
                backStack.add(entry);
            }
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!backStack.contains(entry)) {
                backStack.add(entry);
            }
        }
        // Removal runs last. With the keep flag set, an ON_STOP first re-adds a missing entry and
        // then removes it, so the entry ends up absent.
        if (event == Lifecycle.Event.ON_STOP) {
            backStack.remove(entry);
        }
    }
}
