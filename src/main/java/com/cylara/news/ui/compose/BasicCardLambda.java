/*
 * Captures every argument of a BasicCard call, including its two changed-flag words, so that
 * invoke can replay the call against the composer it is given. The stored modifier, elevation,
 * header, enabled flag, colors and body pass through unchanged, and only the first flag word is
 * adjusted.
 */
package com.cylara.news.ui.compose;

import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicCardLambda implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final ComposableLambdaImpl header;
    public final boolean enabled;
    public final CardColors colors;
    public final Function3 body;
    /**
     * Changed-flag word from the original call; invoke sets its low bit (value 1) before passing
     * it through updateChangedFlags.
     */
    public final int changedBits;
    /**
     * Second flag word, handed to BasicCard as its last argument with no adjustment.
     */
    public final int extraBits;

    public BasicCardLambda(Modifier modifier, float elevation, ComposableLambdaImpl header, boolean enabled, CardColors colors, Function3 body, int changedBits, int extraBits) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.header = header;
        this.enabled = enabled;
        this.colors = colors;
        this.body = body;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a stored word of 6 becomes 7 before updateChangedFlags, and the changed
        // argument passed to invoke plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        Function3 body = this.body;
        int extra = this.extraBits;
        BasicCardKt.BasicCard(this.modifier, this.elevation, this.header, this.enabled, this.colors, body, composer, flags, extra);
        return Unit.INSTANCE;
    }
}
