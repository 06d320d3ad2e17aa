/*
 * Replays GuideColorBox with a captured color, held as a long, and a modifier. Flags are computed
 * from the fixed value 55 and not from any stored or incoming word, so every replay passes the
 * same flags.
 */
package com.cylara.news.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuideColorLambda implements Function2 {
    public final long color;
    public final Modifier modifier;

    public GuideColorLambda(long color, Modifier modifier, int changed) {
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(55);
        FastGuideViewKt.GuideColorBox(this.color, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
