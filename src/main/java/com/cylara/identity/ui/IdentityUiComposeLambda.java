/*
 * Defers one of five composable calls until Compose invokes it with a Composer: the identity
 * theme, a custom checkbox, a recent-location row, the weather-alerts screen, or a map-type row.
 * Three untyped slots plus the enabled flag are reused for every kind, and invoke casts them to
 * the types each callee expects. Every branch sets the lowest bit of the stored change mask before
 * calling updateChangedFlags, which forces the callee to recompose.
 */
package com.cylara.identity.ui;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.font.FontFamily;

import com.cylara.identity.ui.components.internal.IdentityCustomCheckboxKt;
import com.cylara.identity.ui.config.IdentityUIConfig;
import com.cylara.news.MapType;
import com.cylara.news.model.room.Location;
import com.cylara.news.ui.locations.GpsPermissionState;
import com.cylara.news.ui.locations.SavedLocationsKt;
import com.cylara.news.ui.radar.settings.MapSettingsPageKt;
import com.cylara.news.ui.weather.alerts.WeatherAlertsSettingsDetailKt;
import com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel;
import com.wsi.mapsdk.map.WSIMapType;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IdentityUiComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. The two general constructors accept any value, and values
     * above 3 all go to the map-type branch.
     */
    public final int kind;
    public final Object config;
    public final Object modifier;
    public final boolean enabled;
    public final Object colors;
    public final int bits;

    /**
     * The two kind-taking constructors differ only in where enabled and modifier appear in the
     * parameter list. Both store into the same fields, so the resulting objects behave
     * identically.
     */
    public IdentityUiComposeLambda(Object config, Object modifier, boolean enabled, Function colors, int bits, int kind) {
        this.kind = kind;
        this.config = config;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.bits = bits;
    }

    public IdentityUiComposeLambda(Object config, boolean enabled, Object modifier, Function colors, int bits, int kind) {
        this.kind = kind;
        this.config = config;
        this.enabled = enabled;
        this.modifier = modifier;
        this.colors = colors;
        this.bits = bits;
    }

    /**
     * Fixes kind 1, the checkbox branch, with parameter types that match the casts it applies.
     */
    public IdentityUiComposeLambda(boolean enabled, ToggleableState config, Modifier modifier, CheckboxColors colors, int bits) {
        this.kind = 1;
        this.enabled = enabled;
        this.config = config;
        this.modifier = modifier;
        this.colors = colors;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                // For example, bits 2 becomes 3, which marks the call as forced before
                // updateChangedFlags runs.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                ComposableLambdaImpl colors = (ComposableLambdaImpl) this.colors;
                // For kind 0 the modifier slot holds a FontFamily rather than a Modifier, and
                // colors holds the theme's composable content.
                IdentityThemeKt.IdentityTheme((IdentityUIConfig) this.config, (FontFamily) this.modifier, this.enabled, colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                Modifier modifier = (Modifier) this.modifier;
                CheckboxColors colors = (CheckboxColors) this.colors;
                IdentityCustomCheckboxKt.CheckboxImpl(this.enabled, (ToggleableState) this.config, modifier, colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                boolean enabled = this.enabled;
                Function1 colors = (Function1) this.colors;
                // Here config must be a Location, modifier a Function2 and colors a Function1; any
                // other types fail at these casts.
                SavedLocationsKt.RecentLocationRow((Location) this.config, (Function2) this.modifier, enabled, colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                // For kind 3 the modifier slot carries the GPS permission state, and colors
                // carries a no-argument callback.
                GpsPermissionState permissionState = (GpsPermissionState) this.modifier;
                Function0 callback = (Function0) this.colors;
                WeatherAlertsSettingsDetailKt.WeatherAlertsScreen((WeatherAlertsViewModel) this.config, this.enabled, permissionState, callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 4 and for any other kind not matched above.
            default: {
                Composer composer = (Composer) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                // Casts config to MapType and modifier to WSIMapType, so callers must store them
                // in those slots in that order.
                MapSettingsPageKt.MapTypeRow((MapType) this.config, this.enabled, (WSIMapType) this.modifier, (Function1) this.colors, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
