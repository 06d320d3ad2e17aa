/*
 * Effect body for a disposable effect. It adds the entry to the snapshot list as soon as the
 * effect runs, then returns the cleanup object built from that same list, entry and navigator.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class f implements Function1
{
    public final SnapshotStateList a;
    public final NavBackStackEntry b;
    public final DialogNavigator c;

    public f(final SnapshotStateList backStack, final NavBackStackEntry entry, final DialogNavigator navigator) {
        this.a = backStack;
        this.b = entry;
        this.c = navigator;
    }

    @Override
    public final Object invoke(final Object o) {
        final DisposableEffectScope disposableEffectScope = (DisposableEffectScope)o;
        final NavBackStackEntry entry = this.b;
        final SnapshotStateList backStack = this.a;
        // Adds without checking contains, so repeated runs can place the entry in the list more
        // than once.
        backStack.add(entry);
        return new DialogHostKt$DialogHost$1$2$invoke$lambda$2$lambda$1$$inlined$onDispose$1(backStack, entry, this.c);
    }
}
