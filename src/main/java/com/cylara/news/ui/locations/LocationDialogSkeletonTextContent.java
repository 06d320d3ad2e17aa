/*
 * Replays a skeleton text placeholder drawn in one captured color. Kind 0 draws SkeletonTextLine,
 * and any other kind draws SkeletonTextBlock. Flags come from updateChangedFlags(1) alone, and the
 * Integer argument is cast and ignored.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationDialogSkeletonTextContent implements Function2 {
    public final long color;
    public final int kind;

    /**
     * Argument order is color, flags, kind. Swapping the two ints would make the flags value
     * select the composable.
     */
    public LocationDialogSkeletonTextContent(long color, int flags, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind2) {
            case 0:
                LocationDialogSkeletonKt.SkeletonTextLine(this.color, composeScope, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                LocationDialogSkeletonKt.SkeletonTextBlock(this.color, composeScope, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
