/*
 * Replays SliderTrack with a captured SliderState, modifier, float value and SliderColors. It
 * keeps a single changed-flag word, and invoke sets that word's low bit before passing it through
 * updateChangedFlags.
 */
package com.cylara.news.ui.compose;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderStateLambda implements Function2 {
    /**
     * Only the reference is stored, so changes made to this SliderState elsewhere are visible on
     * each replay.
     */
    public final SliderState sliderState;
    public final Modifier modifier;
    /**
     * Passed to SliderTrack as its third argument, between modifier and colors.
     */
    public final float value;
    public final SliderColors colors;
    public final int changed;

    public SliderStateLambda(SliderState sliderState, Modifier modifier, float value, SliderColors colors, int changed) {
        this.sliderState = sliderState;
        this.modifier = modifier;
        this.value = value;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float value = this.value;
        SliderColors sliderColors = this.colors;
        SliderComponentsKt.SliderTrack(this.sliderState, this.modifier, value, sliderColors, composer, flags);
        return Unit.INSTANCE;
    }
}
