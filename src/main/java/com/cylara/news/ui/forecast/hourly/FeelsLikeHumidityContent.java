/*
 * Replays one of two graph-item composables with the arguments captured at construction each time
 * it is called with a Composer and an Integer. The kind field selects the composable: 0 draws the
 * feels-like item, and any other value draws the humidity item. Both receive the two value lists,
 * the graph index and the captured change mask with bit 0 set.
 */
package com.cylara.news.ui.forecast.hourly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeelsLikeHumidityContent implements Function2 {
    /**
     * Change mask captured from the original call. invoke ORs in 1 and passes the result through
     * updateChangedFlags, so a stored 4 is sent as updateChangedFlags(5).
     */
    public final int changed;
    public final ArrayList feelsLikeValues;
    public final int graphIndex;
    public final ArrayList humidityValues;
    public final int kind;

    public FeelsLikeHumidityContent(ArrayList feelsLikeValues, ArrayList humidityValues, int graphIndex, int changed, int kind) {
        this.kind = kind;
        this.feelsLikeValues = feelsLikeValues;
        this.humidityValues = humidityValues;
        this.graphIndex = graphIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        // obj becomes the Composer, and obj2 is only cast to Integer and then discarded. A null or
        // non-Integer second argument throws before either composable runs.
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind2) {
            case 0:
                int feelsLikeFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeelsLikeGraphKt.showFeelsLikeItem(this.feelsLikeValues, this.humidityValues, this.graphIndex, composeScope, feelsLikeFlags);
                return Unit.INSTANCE;
            default:
                int humidityFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HumidityGraphKt.HumidityGraphItem(this.feelsLikeValues, this.humidityValues, this.graphIndex, composeScope, humidityFlags);
                return Unit.INSTANCE;
        }
    }
}
