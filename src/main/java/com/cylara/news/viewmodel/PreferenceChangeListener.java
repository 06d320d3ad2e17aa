/*
 * SharedPreferences listener that pushes preference changes into one of two view models, chosen by
 * a type code fixed at construction. For the weather view model it reloads data, flags onboarding
 * or rebuilds the module list. For the map view model it posts the new radar, overlay, layer or
 * map-type setting. Keys are matched by hash code and then confirmed with equals(), and any key it
 * does not recognize does nothing.
 */
package com.cylara.news.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cylara.news.ui.forecast.WeatherModule;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;


public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	// 0: listens for ComposeWeatherViewModel, other: for MapViewModel
	public final int listenerType;
	public final ViewModel viewModel;

	public PreferenceChangeListener(ViewModel viewModel, int i) {
		this.listenerType = i;
		this.viewModel = viewModel;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
		ViewModel viewModel = this.viewModel;
		switch (this.listenerType) {
			case 0:
				// A null key is ignored, and the cast below runs only after this check, so a
				// mismatched view model fails on the first non-null key.
				if (str != null) {
					int hashCode = str.hashCode();
					ComposeWeatherViewModel composeWeatherViewModel = (ComposeWeatherViewModel) viewModel;
					// A key that shares a case's hash code but differs in text fails equals() and
					// returns without effect.
					switch (hashCode) {
						case -824126746:
							if (!str.equals("temperature_value")) {
								return;
							}
							// Each break leads to refresh(true) below, so the temperature key and
							// both current-condition keys share that path.
							break;
						case -539212062:
							if (!str.equals("pref_weather_onboarding")) {
								return;
							}
							MutableLiveData liveData = composeWeatherViewModel.onboardingUpdated;
							Boolean bool = Boolean.TRUE;
							// postValue delivers on the main thread later; if several posts arrive
							// before delivery, observers see only the last one.
							liveData.postValue(bool);
							return;
						case -219886919:
							if (!str.equals("pref_current_condition")) {
								return;
							}
							break;
						case 799405631:
							if (!str.equals("pref_current_condition_icon")) {
								return;
							}
							break;
						case 1636637743:
							if (!str.equals("pref_weather_default_layout")) {
								return;
							}
							MutableLiveData liveData2 = composeWeatherViewModel.weatherModules;
							WeatherModule.Companion companion = WeatherModule.Companion;
							List list = composeWeatherViewModel.preferences.getWeatherDefaultLayout();
							companion.getClass();
							liveData2.postValue(WeatherModule.Companion.fromModuleNames(list));
							return;
						default:
							return;
					}
					composeWeatherViewModel.refresh(true);
				}
				return;
			default:
				if (str != null) {
					int hashCode = str.hashCode();
					MapViewModel mapViewModel = (MapViewModel) viewModel;
					switch (hashCode) {
						case -1232830289:
							if (!str.equals("pref_auto_play_radar")) {
								break;
							}
							mapViewModel.autoPlayRadar.postValue(mapViewModel.preferences.getAutoPlayRadar());
							break;
						case -861322425:
							if (!str.equals("SELECTED_OVERLAYS")) {
								break;
							}
							MutableLiveData liveData3 = mapViewModel.selectedOverlays;
							Set set = mapViewModel.preferences.getRadarOverlays();
							// A null overlay set is posted as an empty set, so observers never
							// receive null from this key.
							liveData3.postValue(set == null ? EmptySet.INSTANCE : set);
							break;
						case 931824269:
							if (!str.equals("SELECTED_LAYER")) {
								break;
							}
							mapViewModel.selectedLayer.postValue(mapViewModel.preferences.getSelectedLayer());
							break;
						case 991263837:
							if (!str.equals("MAP_TYPE")) {
								break;
							}
							mapViewModel.mapType.postValue(mapViewModel.preferences.getMapType());
							break;
						default:
							break;
					}
				}
				return;
		}
	}
}
