/*
 * Replays the Thumb composable with the captured interaction source, modifier, colors, enabled
 * flag and activeTrackColor. invoke sets the low bit of the first flag word before
 * updateChangedFlags and forwards the second word exactly as it was stored.
 */
package com.cylara.news.ui.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for Thumb that keeps both changed words from the first composition.
 */
public final class SliderComponentsLambda implements Function2 {
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final SliderColors colors;
    public final boolean enabled;
    /**
     * A color packed into a long and handed to Thumb by value, with no conversion.
     */
    public final long activeTrackColor;
    public final int changed;
    public final int changedExtra;

    public SliderComponentsLambda(MutableInteractionSource interactionSource, Modifier modifier, SliderColors colors, boolean enabled, long activeTrackColor, int changed, int changedExtra) {
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.activeTrackColor = activeTrackColor;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a stored changed of 8 becomes 9 here. The caller's changed value is unboxed but
        // does not affect the flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long activeTrackColor = this.activeTrackColor;
        int extra = this.changedExtra;
        SliderComponentsKt.Thumb(this.interactionSource, this.modifier, this.colors, this.enabled, activeTrackColor, composer, flags, extra);
        return Unit.INSTANCE;
    }
}
