/*
 * Replays one of five hourly graph rows, each drawn from the same captured LazyListState and hour
 * list. The kind value picks the row: 0 is conditions, 1 feels-like, 2 humidity and 3 UV index.
 * Any other value draws the wind row. Unlike the item-level lambdas, no change mask is stored, so
 * every row gets flags computed from updateChangedFlags(1) alone. The Integer argument is cast and
 * ignored.
 */
package com.cylara.news.ui.forecast.hourly;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourlyGraphsContent implements Function2 {
    public final int kind;
    public final ArrayList hours;
    /**
     * Passed as the first argument to whichever row composable kind selects, together with hours.
     */
    public final LazyListState listState;

    public HourlyGraphsContent(LazyListState listState, ArrayList hours, int flags, int kind) {
        this.kind = kind;
        this.listState = listState;
        this.hours = hours;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // The default branch catches 4 and every other value, including negatives. An out-of-range
        // kind therefore draws the wind row instead of failing.
        switch (kind2) {
            case 0:
                int conditionsFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ConditionsGraphKt.showConditionsRow(this.listState, this.hours, composeScope, conditionsFlags);
                return Unit.INSTANCE;
            case 1:
                int feelsLikeFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FeelsLikeGraphKt.showFeelsLikeRow(this.listState, this.hours, composeScope, feelsLikeFlags);
                return Unit.INSTANCE;
            case 2:
                int humidityFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                HumidityGraphKt.HumidityGraphRow(this.listState, this.hours, composeScope, humidityFlags);
                return Unit.INSTANCE;
            case 3:
                int uvFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UvIndexGraphKt.UvIndexGraph(this.listState, this.hours, composeScope, uvFlags);
                return Unit.INSTANCE;
            default:
                int windFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WindGraphKt.WindGraphRow(this.listState, this.hours, composeScope, windFlags);
                return Unit.INSTANCE;
        }
    }
}
