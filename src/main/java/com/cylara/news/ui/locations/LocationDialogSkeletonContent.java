/*
 * Replays one of two loading-skeleton composables with two captured long colors. Kind 0 draws
 * SkeletonRow, and any other kind draws SkeletonHeader. Both receive colorA then colorB, in that
 * order. Their flags come from updateChangedFlags(1) alone, since no change mask is stored.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationDialogSkeletonContent implements Function2 {
    /**
     * Always the first color argument, with colorB second. Swapping the fields swaps the colors in
     * both composables.
     */
    public final long colorA;
    public final long colorB;
    public final int kind;

    public LocationDialogSkeletonContent(int flags, int kind, long colorA, long colorB) {
        this.kind = kind;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composeScope = (Composer) obj;
                ((Integer) obj2).getClass();
                LocationDialogSkeletonKt.SkeletonRow(this.colorA, this.colorB, composeScope, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composeScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LocationDialogSkeletonKt.SkeletonHeader(this.colorA, this.colorB, composeScope2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
