/*
 * Packages one of ten composable calls as a Function2 so it can be run later with a Composer and
 * an Integer. The kind field picks the call, four Object slots hold its arguments, and changed
 * holds an int that is either the caller's change flags or a plain argument. Each constructor
 * fills the slots for its kind, and the matching case in invoke casts each slot back to the type
 * that call needs. A slot written as one type and read as another throws ClassCastException when
 * invoke runs.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;

import com.cylara.identity.ui.kitchen.components.KitchenSinkComponentRowKt;
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkElementSizingKt;
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkSize;
import com.cylara.identity.validator.ValidationState;
import com.cylara.news.core.other.UrlHelper;
import com.cylara.news.news.dashboard.DashboardContentKt;
import com.cylara.news.player.VerticalPlayerScreenKt;
import com.cylara.news.player.state.VideoPlayerState;
import com.cylara.news.ui.forecast.VideoForecastKt;
import com.cylara.news.ui.locations.GpsPermissionState;
import com.cylara.news.ui.radar.settings.LayerPageKt;
import com.cylara.news.ui.radar.settings.OverlayPageKt;
import com.cylara.news.ui.weather.alerts.WeatherAlertsSettingsDetailKt;
import com.cylara.news.ui.weather.tenday.TenDayDetailsKt;
import com.cylara.news.ui.weather.tenday.TenDayViewModel;
import com.cylara.news.ui.weather.video.VideoUiModel;
import com.cylara.news.viewmodel.ComposeWeatherViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke. The typed constructors set 0, 2, 3, 8 or 9, and the two
     * general constructors take it from the caller. Any value outside 0 to 9 falls through to the
     * OverlayGrid branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * In cases 0, 1, 3, 4, 5 and 6 this is a change-flags value, passed on with its low bit set.
     * In cases 2, 7, 8, 9 and the default it is handed over as an ordinary int argument, and the
     * flags are built from a constant instead.
     */
    public final int changed;

    /**
     * General form for kinds without a typed constructor. Here changed comes second and fourth
     * must be a Function, and the caller must put into each slot the type that kind's case casts
     * it to.
     */
    public ComposableContentLambda(Object first, int changed, Object second, Object third, Function fourth, int unusedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 9 puts the list in second and the text in first, the reverse of the parameter order.
     * Case 9 reads them back as list, changed, text for layerGrid.
     */
    public ComposableContentLambda(List list, int changed, String text, Modifier modifier, Function1 function1, int unusedFlags) {
        this.kind = 9;
        this.second = list;
        this.changed = changed;
        this.first = text;
        this.third = modifier;
        this.fourth = function1;
    }

    /**
     * Kind 8 stores function0 in fourth and function1 in third. Case 8 passes fourth before third,
     * so TenDayPagerContent receives them in constructor order.
     */
    public ComposableContentLambda(PagerState pagerState, List list, int changed, Function0 function0, Function1 function1, int unusedFlags) {
        this.kind = 8;
        this.first = pagerState;
        this.second = list;
        this.changed = changed;
        this.fourth = function0;
        this.third = function1;
    }

    /**
     * General form like the first, but changed comes after the four slots and fourth need not be a
     * Function.
     */
    public ComposableContentLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * For kind 2, changed is not a flags value: case 2 passes it as the third argument of
     * KitchenSinkElement.
     */
    public ComposableContentLambda(String text, KitchenSinkSize kitchenSinkSize, int changed, Function1 function1, Modifier.Companion companion, int unusedFlags) {
        this.kind = 2;
        this.first = text;
        this.second = kitchenSinkSize;
        this.changed = changed;
        this.third = function1;
        this.fourth = companion;
    }

    /**
     * Kind 0 keeps validationState in third and secondText in second. Case 0 swaps them back, so
     * ValidationIcon gets text, state, secondText and then the callback.
     */
    public ComposableContentLambda(String text, ValidationState validationState, String secondText, Function0 function0, int changed) {
        this.kind = 0;
        this.first = text;
        this.third = validationState;
        this.second = secondText;
        this.fourth = function0;
        this.changed = changed;
    }

    /**
     * Kind 3 stores function0 in fourth and otherFunction0 in third. Case 3 passes fourth then
     * third, which keeps the constructor order for DashboardContent.
     */
    public ComposableContentLambda(String text, UrlHelper urlHelper, Function0 function0, Function0 otherFunction0, int changed) {
        this.kind = 3;
        this.first = text;
        this.second = urlHelper;
        this.fourth = function0;
        this.third = otherFunction0;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts the first argument to Composer and the second to Number. It then calls
        // its target with the slots in that target's parameter order and returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                String secondText = (String) this.second;
                // OR-ing 1 into the stored flags sets their lowest bit before updateChangedFlags
                // adjusts them. For example, a stored 4 is passed in as 5.
                ValidationIconKt.ValidationIcon((String) this.first, (ValidationState) this.third, secondText, (Function0<Unit>) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                String rowText = (String) this.second;
                KitchenSinkComponentRowKt.KitchenSinkComponentRow((String) this.first, rowText, (Modifier) this.third, (Function2<? super Composer, ? super Integer, Unit>) this.fourth, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags here come from a fixed constant, because this.changed is used as the
                // third ordinary argument.
                KitchenSinkElementSizingKt.KitchenSinkElement((String) this.first, (KitchenSinkSize) this.second, this.changed, (Function1<? super String, Unit>) this.third, (Modifier.Companion) this.fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(391));
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                String dashboardText = (String) this.first;
                DashboardContentKt.DashboardContent(dashboardText, (UrlHelper) this.second, (Function0<Unit>) this.fourth, (Function0<Unit>) this.third, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                VideoPlayerState videoPlayerState = (VideoPlayerState) this.first;
                Modifier modifier = (Modifier) this.third;
                VerticalPlayerScreenKt.VideoContent(videoPlayerState, (Function2) this.second, modifier, (Function1) this.fourth, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Fragment fragment = (Fragment) this.first;
                Modifier forecastModifier = (Modifier) this.third;
                ComposeWeatherViewModel composeWeatherViewModel = (ComposeWeatherViewModel) this.fourth;
                // VideoForecast takes the flags and composer first, then the modifier, fragment,
                // video model and view model, so the argument order differs from the slot order.
                VideoForecastKt.VideoForecast(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer5, forecastModifier, fragment, (VideoUiModel) this.second, composeWeatherViewModel);
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.first;
                Function2 function2 = (Function2) this.second;
                GpsPermissionState gpsPermissionState = (GpsPermissionState) this.third;
                WeatherAlertsSettingsDetailKt.WeatherAlertsList(snapshotStateList, function2, gpsPermissionState, (Function2) this.fourth, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Modifier tenDayModifier = (Modifier) this.first;
                int changed = this.changed;
                ComposeWeatherViewModel tenDayWeatherViewModel = (ComposeWeatherViewModel) this.second;
                // As in cases 8, 9 and the default, changed is an ordinary argument and the flags
                // come from updateChangedFlags(1).
                TenDayDetailsKt.TenDayDetails(tenDayModifier, changed, tenDayWeatherViewModel, (TenDayViewModel) this.third, (Function0<Unit>) this.fourth, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PagerState pagerState = (PagerState) this.first;
                Function0<Unit> function0 = (Function0) this.fourth;
                Function1<? super String, Unit> function1 = (Function1) this.third;
                TenDayDetailsKt.TenDayPagerContent(pagerState, (List) this.second, this.changed, function0, function1, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LayerPageKt.layerGrid((List) this.second, this.changed, (String) this.first, (Modifier) this.third, (Function1) this.fourth, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Reached for kind 10 or any other unmatched value. Here first must hold a List
                // and second a Set.
                Composer composer10 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                List list = (List) this.first;
                OverlayPageKt.OverlayGrid(list, this.changed, (Set) this.second, (Modifier) this.third, (Function1) this.fourth, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
