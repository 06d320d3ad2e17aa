/*
 * Holds the captured arguments of one of five composable calls and replays that call when invoked
 * with a Composer: an option picker, an identity context provider, a radar screen, an hourly
 * forecast content block or a save-location dialog. The variant comes from the last constructor
 * argument, and the five untyped slots are cast per branch, so the caller must fill them in the
 * order that branch reads. Each branch only null-checks the incoming Integer and sends its own
 * fixed changed constant through updateChangedFlags.
 */
package com.cylara.identity.ui.kitchen.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cylara.identity.ui.config.IdentityUIConfig;
import com.cylara.identity.ui.helpers.ComposeNavigationStateMachine;
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkSize;
import com.cylara.identity.ui.providers.IdentityContextProviderKt;
import com.cylara.identity.ui.providers.PlatformDependencies;
import com.cylara.identity.ui.providers.PlatformNavigation;
import com.cylara.news.model.room.Location;
import com.cylara.news.ui.forecast.RadarScreenKt;
import com.cylara.news.ui.forecast.hourly.HourlyForecastCardKt;
import com.cylara.news.ui.forecast.hourly.HourlyGraphType;
import com.cylara.news.ui.locations.SaveLocationDialogKt;
import com.cylara.news.ui.settings.SettingsViewModel;
import com.cylara.news.ui.viewmodel.RadarAdViewModel;
import com.cylara.news.viewmodel.ComposeWeatherViewModel;
import com.cylara.news.viewmodel.LocationViewModel;
import com.cylara.news.viewmodel.MapViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KitchenSinkScreenContent implements Function2 {

    /**
     * Supplied by the caller; values 0 to 3 select named branches and any other value falls to the
     * save-location dialog.
     */
    public final int variant;
    public final Object first;
    /**
     * The first constructor accepts only a Function1 here, so a branch that casts third to
     * anything else must be built with the second constructor.
     */
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    /**
     * The Function1 is the fifth parameter yet is stored in third, so positional arguments shift
     * compared with the other constructor.
     */
    public KitchenSinkScreenContent(Object first, Object second, Object fourth, Object fifth, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The option picker reads the size from first, the options list from second, the
                // selection callback from third, and the title and modifier from fourth and fifth.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                String title = (String) this.fourth;
                Modifier.Companion modifier = (Modifier.Companion) this.fifth;
                KitchenSinkOptionPickerKt.KitchenSinkOptionPicker((KitchenSinkSize) this.first, (List) this.second, (Function1) this.third, title, modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(225289);
                // Slots map straight across: config, navigation, platform dependencies, state
                // machine and content lambda in first to fifth.
                IdentityUIConfig config = (IdentityUIConfig) this.first;
                PlatformNavigation navigation = (PlatformNavigation) this.second;
                PlatformDependencies platformDependencies = (PlatformDependencies) this.third;
                ComposeNavigationStateMachine stateMachine = (ComposeNavigationStateMachine) this.fourth;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fifth;
                IdentityContextProviderKt.IdentityContextProvider(config, navigation, platformDependencies, stateMachine, content, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // All five slots hold view models, passed to RadarScreen in slot order.
                RadarAdViewModel radarAdViewModel = (RadarAdViewModel) this.fourth;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.fifth;
                RadarScreenKt.RadarScreen((ComposeWeatherViewModel) this.first, (LocationViewModel) this.second, (MapViewModel) this.third, radarAdViewModel, settingsViewModel, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                HourlyGraphType hourlyGraphType = (HourlyGraphType) this.fourth;
                Function1 function1 = (Function1) this.third;
                ArrayList arrayList = (ArrayList) this.second;
                LazyListState lazyListState = (LazyListState) this.fifth;
                // Slot order differs from argument order here. The list comes from second, the
                // graph type from fourth, the list state from fifth and the callback from third,
                // so swapped constructor arguments would fail the casts when invoke runs.
                HourlyForecastCardKt.HourlyForecastCardContentBlock((Modifier) this.first, arrayList, hourlyGraphType, lazyListState, function1, composer4, flags4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                Location currentLocation = (Location) this.first;
                LocationViewModel viewModel = (LocationViewModel) this.second;
                Function0 dismissModal = (Function0) this.fourth;
                Function0 showToast = (Function0) this.fifth;
                Function1 addLocation = (Function1) this.third;
                // The two Function0 slots are fourth then fifth and the Function1 is third, which
                // matches the first constructor's layout, since it stores its Function1 there.
                SaveLocationDialogKt.SaveLocationDialog(currentLocation, viewModel, dismissModal, showToast, addLocation, composer5, flags5);
                return Unit.INSTANCE;
        }
    }

    public KitchenSinkScreenContent(Object first, Object second, Object third, Object fourth, Object fifth, int i, int i2) {
        this.variant = i2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
