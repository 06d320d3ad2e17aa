/*
 * One Function2 with two uses, chosen by the constructor. Kind 1 replays the local-owners provider
 * call for a back-stack entry with its state holder and content. Kind 0 receives two floats and
 * launches a coroutine in the stored scope, carrying the first float, the seekable transition and
 * the entry.
 */
package androidx.navigation.compose;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class m implements Function2
{
    public final int a;
    public final NavBackStackEntry b;
    /**
     * Holds the coroutine scope for kind 0 and the saveable state holder for kind 1. Field d
     * likewise holds the transition or the content.
     */
    public final Object c;
    public final Object d;

    public m(final CoroutineScope scopeOrStateHolder, final SeekableTransitionState transitionOrContent, final NavBackStackEntry entry) {
        this.a = 0;
        this.c = scopeOrStateHolder;
        this.d = transitionOrContent;
        this.b = entry;
    }

    public m(final NavBackStackEntry entry, final SaveableStateHolder scopeOrStateHolder, final ComposableLambdaImpl transitionOrContent, final int n) {
        this.a = 1;
        this.b = entry;
        this.c = scopeOrStateHolder;
        this.d = transitionOrContent;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit a = Unit.INSTANCE;
        switch (this.a) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final int a2 = RecomposeScopeImplKt.updateChangedFlags(385);
                NavBackStackEntryProviderKt.LocalOwnersProvider(this.b, (SaveableStateHolder)this.c, (ComposableLambdaImpl)this.d, composer, a2);
                return a;
            }
            case 0: {
                // Only the first float is used, as progress. The second is only cast, so a null or
                // non-Float second argument throws before anything is launched.
                final float progress = (Float)o;
                ((Float)o2).getClass();
                BuildersKt.c((CoroutineScope)this.c, null, null, new NavHostKt$NavHost$29$1$1$1(progress, (SeekableTransitionState)this.d, this.b, null), 3);
                return a;
            }
        }
    }
}
