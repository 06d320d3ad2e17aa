/*
 * Replays a SettingsRoute call with the settings and location view models, a selected key, a
 * dialog state and the dismiss, back and navigate callbacks. It passes along the Composer it is
 * invoked with and returns Unit.
 */
package com.cylara.news.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsDialogComposable implements Function2 {
    public final SettingsViewModel settingsViewModel;
    public final LocationViewModel locationViewModel;
    public final String selectedKey;
    /**
     * Shared state object; because the same instance is handed to every replay, its current value
     * carries across them.
     */
    public final MutableState dialogState;
    public final Function0 onDismiss;
    public final Function0 onBack;
    public final Function1 onNavigate;

    public SettingsDialogComposable(SettingsViewModel settingsViewModel, LocationViewModel locationViewModel, String selectedKey, MutableState dialogState, Function0 onDismiss, Function0 onBack, Function1 onNavigate, int changed) {
        this.settingsViewModel = settingsViewModel;
        this.locationViewModel = locationViewModel;
        this.selectedKey = selectedKey;
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask passed on is derived from the constant 1, so every replay supplies the same
        // adjusted flags.
        SettingsDialogKt.SettingsRoute(this.settingsViewModel, this.locationViewModel, this.selectedKey, this.dialogState, this.onDismiss, this.onBack, this.onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
