/*
 * Replays GuideCell for a captured position and size. Both kind branches make the same call with
 * flags computed from the constant 7, so the kind value does not change what is drawn.
 */
package com.cylara.news.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuideLambda implements Function2 {
    /**
     * Passed to GuideCell as its first argument, ahead of size, although the constructor takes
     * size first.
     */
    public final int position;
    public final float size;
    /**
     * Selects between two switch branches that make identical GuideCell calls.
     */
    public final int kind;

    public GuideLambda(float size, int position, int changed, int kind) {
        this.kind = kind;
        float cellSize = FastGuideViewKt.cellSize;
        this.position = position;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        float size = this.size;
        int position = this.position;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                float cellSize = FastGuideViewKt.cellSize;
                FastGuideViewKt.GuideCell(position, size, composer, flags);
                return unit;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                float cellSize2 = FastGuideViewKt.cellSize;
                FastGuideViewKt.GuideCell(position, size, composer, flags2);
                return unit;
        }
    }
}
