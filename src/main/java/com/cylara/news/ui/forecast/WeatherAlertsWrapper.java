/*
 * Recomposition lambda that redraws the weather alerts section from the captured UI model. Both
 * variants call WeatherAlerts identically with updateChangedFlags(1), so the variant does not
 * change the result.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the weather alerts component.
 */
public final class WeatherAlertsWrapper implements Function2 {
    public final int variant;
    public final WeatherAlertsUIModel $alertsModel;

    public WeatherAlertsWrapper(WeatherAlertsUIModel weatherAlertsUIModel, int changed, int variant) {
        this.variant = variant;
        this.$alertsModel = weatherAlertsUIModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (variant) {
            case 0:
                // Only the composer from p1 and the captured model reach WeatherAlerts; p2 is
                // unboxed and ignored.
                WeatherAlertsViewKtKt.WeatherAlerts(this.$alertsModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                WeatherAlertsViewKtKt.WeatherAlerts(this.$alertsModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
