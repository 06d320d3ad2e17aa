/*
 * Replays VerticalVideoLayout with a captured list, title and two item callbacks, one for clicks
 * and one for long clicks. Each run builds the flags from the constant 1 and not from the caller's
 * changed value.
 */
package com.cylara.news.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerticalVideoItemLambda implements Function2 {
    public final List items;
    public final String title;
    /**
     * Forwarded unchanged, and in the call the click callback comes before the long-click
     * callback.
     */
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public VerticalVideoItemLambda(List items, String title, Function1 onItemClick, Function1 onItemLongClick, int changed) {
        this.items = items;
        this.title = title;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        VerticalVideoItemViewKt.VerticalVideoLayout(this.items, this.title, this.onItemClick, this.onItemLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
