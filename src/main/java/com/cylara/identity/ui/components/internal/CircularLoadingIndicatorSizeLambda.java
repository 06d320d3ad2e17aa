/*
 * Captures a size and, when invoked with a Composer, calls CircularLoadingIndicatorSize with it.
 */
package com.cylara.identity.ui.components.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularLoadingIndicatorSizeLambda implements Function2 {
    public final float size;

    public CircularLoadingIndicatorSizeLambda(float size, int unusedFlags) {
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from a fixed constant, so the size is the only stored value that reaches
        // the call.
        IdentityCircularLoadingIndicatorKt.CircularLoadingIndicatorSize(this.size, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
