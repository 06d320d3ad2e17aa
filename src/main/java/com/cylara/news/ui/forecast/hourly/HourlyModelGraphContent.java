/*
 * Replays a single-hour composable for one captured HourlyUiModel. Kind 0 draws the conditions
 * item, and any other kind draws the UV index item. Both receive the model and the captured change
 * mask with bit 0 set, passed through updateChangedFlags.
 */
package com.cylara.news.ui.forecast.hourly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.ui.weather.hourly.HourlyUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourlyModelGraphContent implements Function2 {
    public final int changed;
    public final int kind;
    public final HourlyUiModel model;

    public HourlyModelGraphContent(HourlyUiModel hourlyUiModel, int changed, int kind) {
        this.kind = kind;
        this.model = hourlyUiModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed and discarded. A null throws NullPointerException, and a
        // non-Integer throws ClassCastException, before anything is drawn.
        int kind2 = this.kind;
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind2) {
            case 0:
                // ORing with 1 sets bit 0, which Compose treats as a forced recomposition. For
                // example, a captured changed of 6 is sent as updateChangedFlags(7).
                int conditionsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConditionsGraphKt.showHourlyConditionsItem(this.model, composeScope, conditionsFlags);
                return Unit.INSTANCE;
            default:
                int uvFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UvIndexGraphKt.UvIndexItem(this.model, composeScope, uvFlags);
                return Unit.INSTANCE;
        }
    }
}
