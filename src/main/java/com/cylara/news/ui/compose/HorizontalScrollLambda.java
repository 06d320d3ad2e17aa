/*
 * Holds the arguments of a TitledHorizontalScroll call, with its two changed-flag words, and
 * replays it against the composer passed to invoke. The title, modifier, list state, spacing and
 * onScroll callback go through unchanged.
 */
package com.cylara.news.ui.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HorizontalScrollLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    /**
     * The same LazyListState instance is handed to every replay, so any scroll position stored in
     * it carries across re-runs.
     */
    public final LazyListState listState;
    public final float spacing;
    public final Function1 onScroll;
    public final int changed;
    public final int changedExtra;

    public HorizontalScrollLambda(String title, Modifier modifier, LazyListState listState, float spacing, Function1 onScroll, int changed, int changedExtra) {
        this.title = title;
        this.modifier = modifier;
        this.listState = listState;
        this.spacing = spacing;
        this.onScroll = onScroll;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The first word gets its low bit set before updateChangedFlags, so 4 becomes 5; the
        // second word is forwarded untouched as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 onScroll = this.onScroll;
        int extra = this.changedExtra;
        HorizontalScrollScaffoldKt.TitledHorizontalScroll(this.title, this.modifier, this.listState, this.spacing, onScroll, composer, flags, extra);
        return Unit.INSTANCE;
    }
}
