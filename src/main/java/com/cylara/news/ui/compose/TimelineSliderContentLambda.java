/*
 * Stores the eleven arguments of a TimelineSlider call and replays them against the composer given
 * to invoke. The value range, the two callbacks, the composable tick content, the three-argument
 * thumb content, the track height, the step count, the colors and the modifier are forwarded in
 * the order the constructor takes them. The composer and both flag words come after them, and only
 * the first flag word is changed by invoke.
 */
package com.cylara.news.ui.compose;

import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class TimelineSliderContentLambda implements Function2 {
    public final ClosedFloatingPointRange valueRange;
    public final Function0 onValueChangeFinished;
    public final ComposableLambdaImpl tickContent;
    public final Function3 thumbContent;
    public final Function0 onDragStop;
    /**
     * Held as a boxed Dp object and forwarded without being unboxed or read here.
     */
    public final Dp trackHeight;
    /**
     * Boxed Integer, so a null can be stored and is passed through; this class never reads its
     * value.
     */
    public final Integer steps;
    public final SliderColors colors;
    public final Modifier modifier;
    public final int changed;
    public final int changedExtra;

    public TimelineSliderContentLambda(ClosedFloatingPointRange valueRange, Function0 onValueChangeFinished, ComposableLambdaImpl tickContent, Function3 thumbContent, Function0 onDragStop, Dp trackHeight, Integer steps, SliderColors colors, Modifier modifier, int changed, int changedExtra) {
        this.valueRange = valueRange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.tickContent = tickContent;
        this.thumbContent = thumbContent;
        this.onDragStop = onDragStop;
        this.trackHeight = trackHeight;
        this.steps = steps;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored changed of 0 becomes 1 before updateChangedFlags, and changedExtra reaches
        // TimelineSlider untouched as its final argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ClosedFloatingPointRange valueRange = this.valueRange;
        ComposableLambdaImpl tickContent = this.tickContent;
        Modifier modifier = this.modifier;
        int extra = this.changedExtra;
        TimelineSliderKt.TimelineSlider(valueRange, this.onValueChangeFinished, tickContent, this.thumbContent, this.onDragStop, this.trackHeight, this.steps, this.colors, modifier, composer, flags, extra);
        return Unit.INSTANCE;
    }
}
