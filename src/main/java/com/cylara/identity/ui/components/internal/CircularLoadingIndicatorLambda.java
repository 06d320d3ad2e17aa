/*
 * Holds the color, stroke width, size and modifier for CircularLoadingIndicator, and makes that
 * call when invoked with a Composer.
 */
package com.cylara.identity.ui.components.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularLoadingIndicatorLambda implements Function2 {
    public final long color;
    public final float strokeWidth;
    public final float size;
    public final Modifier modifier;
    public final int changed;

    public CircularLoadingIndicatorLambda(long color, float strokeWidth, float size, Modifier modifier, int unusedFlags, int changed) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed value is passed last, apart from the flags. The flags are built from
        // the constant 1, not from the caller's value.
        IdentityCircularLoadingIndicatorKt.CircularLoadingIndicator(this.color, this.strokeWidth, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
        return Unit.INSTANCE;
    }
}
