/*
 * Replays a LoadingIndicator call with a stored size, color, modifier and masks when invoked with
 * a Composer.
 */
package com.cylara.identity.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorLambda implements Function2 {
    public final long color;
    public final float size;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The constructor order (size, changed, defaults, color, modifier) differs from the field
     * order, so check argument positions when calling it.
     */
    public LoadingIndicatorLambda(float size, int changed, int defaults, long color, Modifier modifier) {
        this.color = color;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest mask bit before the update, so a stored 0 arrives as 1; defaults passes
        // through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IdentityLoadingIndicatorKt.LoadingIndicator(this.size, changed, this.defaults, this.color, composer,
                this.modifier);
        return Unit.INSTANCE;
    }
}
