/*
 * Holds every argument of one QuadraticLineGraph call (modifier, points, color, duration and
 * entries) and calls that composable again with them whenever it is invoked with a Composer. There
 * is no kind switch, so each invocation makes the same call with the captured change mask.
 */
package com.cylara.news.ui.forecast.hourly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuadraticLineGraphContent implements Function2 {
    public final int changed;
    public final int color;
    public final long duration;
    public final ArrayList points;
    public final List entries;
    public final Modifier modifier;

    public QuadraticLineGraphContent(Modifier modifier, ArrayList points, int color, long duration, List entries, int changed) {
        this.modifier = modifier;
        this.points = points;
        this.color = color;
        this.duration = duration;
        this.entries = entries;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on every call regardless of the captured value. For example, changed 0
        // becomes 1 and changed 5 stays 5 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        QuadraticLineGraphKt.QuadraticLineGraph(this.modifier, this.points, this.color, this.duration, this.entries, composeScope, flags);
        return Unit.INSTANCE;
    }
}
