/*
 * Watches shared preferences and, when the "temperature_value" key changes, launches a coroutine
 * in the view model's scope to react. Other keys and null keys are ignored. The coroutine lives in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.cylara.news.ui.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TemperatureUnitPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final TemperatureUnitViewModel viewModel;

    public TemperatureUnitPrefListener(TemperatureUnitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null) {
            // The hash comparison is only a quick first check; the equals call decides, so a
            // different key with the same hash still launches nothing.
            if (key.hashCode() == -824126746 && key.equals("temperature_value")) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TemperatureUnitViewModel$listener$1$onSharedPreferenceChanged$1(this.viewModel, null));
            }
        }

    }
}
