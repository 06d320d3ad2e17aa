/*
 * Recomposition lambda that re-invokes one of two forecast sections with the captured UI model and
 * view model. Variant 0 calls showBreakingNews and every other value calls showCurrentConditions,
 * each with updateChangedFlags(1) as flags and returning Unit.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.viewmodel.ComposeWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-composable wrapper for forecast UI composition.
 */
public final class ForecastTwoWayWrapper implements Function2 {
    public final int variant;
    public final ForecastUiModel $forecastModel;
    public final ComposeWeatherViewModel $viewModel;

    public ForecastTwoWayWrapper(ForecastUiModel forecastUiModel, ComposeWeatherViewModel composeWeatherViewModel, int changed, int variant) {
        this.variant = variant;
        this.$forecastModel = forecastUiModel;
        this.$viewModel = composeWeatherViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only 0 is singled out, so an unexpected variant renders current conditions instead of
        // failing.
        switch (variant) {
            case 0:
                ForecastScreenKt.showBreakingNews(this.$forecastModel, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ForecastScreenKt.showCurrentConditions(this.$forecastModel, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
