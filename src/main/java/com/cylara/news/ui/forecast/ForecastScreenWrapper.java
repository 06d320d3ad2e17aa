/*
 * Recomposition lambda that re-invokes a forecast composable with the captured modifier and view
 * model. Variant 0 calls RetryButton, while 1 and any other value call TenDayForecast.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.ui.weather.tenday.TenDayForecastKt;
import com.cylara.news.viewmodel.ComposeWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the forecast screen content composable.
 */
public final class ForecastScreenWrapper implements Function2 {
    public final int variant;
    /**
     * Passed unchanged to whichever composable the variant selects.
     */
    public final Modifier $modifier;
    public final ComposeWeatherViewModel $viewModel;

    public ForecastScreenWrapper(Modifier modifier, ComposeWeatherViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Each branch passes updateChangedFlags(1) as its flags, so no captured bits reach the
        // composable.
        switch (variant) {
            case 0:
                ForecastScreenKt.RetryButton(this.$modifier, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                TenDayForecastKt.TenDayForecast(this.$modifier, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TenDayForecastKt.TenDayForecast(this.$modifier, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
