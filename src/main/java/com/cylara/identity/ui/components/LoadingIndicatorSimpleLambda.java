/*
 * Stores a modifier, size and color, and calls LoadingDot with them when invoked with a Composer,
 * keeping one change mask for that call.
 */
package com.cylara.identity.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorSimpleLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final int changed;

    public LoadingIndicatorSimpleLambda(Modifier modifier, float size, long color, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored mask of 0 is passed to the update as 1; the second invoke argument is only
        // cast, so it must be an Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IdentityLoadingIndicatorKt.LoadingDot(this.modifier, this.size, this.color, composer, changed);
        return Unit.INSTANCE;
    }
}
