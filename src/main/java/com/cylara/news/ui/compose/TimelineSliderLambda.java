/*
 * Replays TimelineLabels with a captured item list, selected index, Typeface and modifier. Both
 * mode branches make the same call, with flags built from the constant 1 and a trailing 0 as the
 * final argument, so the mode value has no effect on the output.
 */
package com.cylara.news.ui.compose;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimelineSliderLambda implements Function2 {
    /**
     * Switch selector in invoke; 0 and every other value lead to identical TimelineLabels calls.
     */
    public final int mode;
    /**
     * Raw List forwarded by reference; selectedIndex is not checked against its size here.
     */
    public final List items;
    public final int selectedIndex;
    public final Typeface typeface;
    public final Modifier modifier;

    public TimelineSliderLambda(List items, int selectedIndex, Typeface typeface, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.typeface = typeface;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Typeface typeface = this.typeface;
                Modifier modifier = this.modifier;
                // The trailing 0 is a fixed final argument and is not taken from any field.
                TimelineSliderKt.TimelineLabels(this.items, this.selectedIndex, typeface, modifier, composer, flags, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Typeface typeface2 = this.typeface;
                Modifier modifier2 = this.modifier;
                TimelineSliderKt.TimelineLabels(this.items, this.selectedIndex, typeface2, modifier2, composer2, flags2, 0);
                return Unit.INSTANCE;
        }
    }
}
