/*
 * Stores the arguments of a SettingsDetails call: the two view models, the chosen weather settings
 * detail, an enabled flag and the back, close and navigate callbacks. On invoke it re-runs
 * SettingsDetails with the supplied Composer and those same values, then returns Unit.
 */
package com.cylara.news.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.viewmodel.LocationViewModel;
import com.cylara.news.weather.navigation.WeatherSettingsDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsDetailsComposable implements Function2 {
    public final LocationViewModel locationViewModel;
    public final SettingsViewModel settingsViewModel;
    public final WeatherSettingsDetail detail;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function1 onNavigate;
    public final int changed;
    /**
     * Defaults mask, passed to SettingsDetails exactly as stored, unlike changed, which is
     * adjusted first.
     */
    public final int defaults;

    public SettingsDetailsComposable(LocationViewModel locationViewModel, SettingsViewModel settingsViewModel, WeatherSettingsDetail detail, boolean enabled, Function0 onBack, Function0 onClose, Function1 onNavigate, int changed, int defaults) {
        this.locationViewModel = locationViewModel;
        this.settingsViewModel = settingsViewModel;
        this.detail = detail;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changed gets its lowest bit set before updateChangedFlags, so a stored 2 is passed
        // in as 3.
        SettingsDetailsKt.SettingsDetails(this.locationViewModel, this.settingsViewModel, this.detail, this.enabled, this.onBack, this.onClose, this.onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
