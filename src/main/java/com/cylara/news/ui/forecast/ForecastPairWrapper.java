/*
 * Recomposition lambda that re-invokes one of three composables with its captured arguments,
 * chosen by variant. Variant 0 calls the phone forecast content, 1 the tablet forecast content,
 * and any other value the update-profile screen. The seven Object slots carry different types per
 * variant and are cast on every call, so a wrongly typed value fails with ClassCastException only
 * when that branch runs. The composer arrives as the first argument; the second is unboxed and
 * otherwise ignored.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.Fragment;

import com.cylara.identity.ui.screens.content.UpdateProfileScreenContentKt;
import com.cylara.identity.viewmodels.UpdateProfileViewModel;
import com.cylara.news.viewmodel.ComposeWeatherViewModel;
import com.cylara.news.viewmodel.LocationViewModel;
import com.cylara.news.viewmodel.MapViewModel;
import com.cylara.news.weather.HourlyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by the forecast content composables and the
 * update-profile screen; [variant] selects the target.
 */
public final class ForecastPairWrapper implements Function2 {
    public final int variant;
    /**
     * Slots are positional. Constructor parameter names follow the update-profile branch, while
     * the forecast branches read the same slots as scroll state, view models, UI model and
     * fragment.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object fifth;
    public final Object forecastModel;
    public final Object fragment;
    /**
     * Changed bits from the original call; every branch sets bit 0 on them before passing them
     * through updateChangedFlags.
     */
    public final int flags;

    public ForecastPairWrapper(Object update, Object items, Object onCheckChange, Object onSaveChanges, Object onBack, Object onRetryCount, Object onError, int flags, int variant) {
        this.variant = variant;
        this.primary = update;
        this.secondary = items;
        this.tertiary = onCheckChange;
        this.quaternary = onSaveChanges;
        this.fifth = onBack;
        this.forecastModel = onRetryCount;
        this.fragment = onError;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ScrollState scrollState = (ScrollState) this.primary;
                ComposeWeatherViewModel composeWeatherViewModel = (ComposeWeatherViewModel) this.secondary;
                // The argument order must match ForecastContent's parameters; the three view model
                // slots are told apart only by their casts.
                ForecastScreenKt.ForecastContent(scrollState, composeWeatherViewModel, (LocationViewModel) this.tertiary, (HourlyViewModel) this.quaternary, (MapViewModel) this.fifth, (ForecastUiModel) this.forecastModel, (Fragment) this.fragment, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                ScrollState scrollState2 = (ScrollState) this.primary;
                ComposeWeatherViewModel composeWeatherViewModel2 = (ComposeWeatherViewModel) this.secondary;
                // Same slots and order as variant 0, differing only in calling the tablet content
                // composable.
                ForecastScreenKt.ForecastTabletContent(scrollState2, composeWeatherViewModel2, (LocationViewModel) this.tertiary, (HourlyViewModel) this.quaternary, (MapViewModel) this.fifth, (ForecastUiModel) this.forecastModel, (Fragment) this.fragment, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                UpdateProfileViewModel updateProfileViewModel = (UpdateProfileViewModel) this.primary;
                // Here secondary and tertiary are Strings, quaternary a Function1, fifth and
                // forecastModel Function0s, and the fragment slot supplies the final String.
                String str = (String) this.fragment;
                UpdateProfileScreenContentKt.UpdateProfileScreenContent(updateProfileViewModel, (String) this.secondary, (String) this.tertiary, (Function1) this.quaternary, (Function0) this.fifth, (Function0) this.forecastModel, str, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
