package com.cylara.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.core.SharedPreferenceStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Radar settings of the weather tab (layer, overlays, map type, auto play, expanded state), seeded
 * from the stored preferences and kept in step with them by the preference listener.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    val preferenceStorage: PreferenceStorage,
    val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The same storage, under the name the preference listener reads it by.
     */
    @JvmField
    val preferences: PreferenceStorage = preferenceStorage

    @JvmField val autoPlayRadar = MutableLiveData(preferenceStorage.getAutoPlayRadar())

    @JvmField val selectedOverlays = MutableLiveData<Set<String>>(preferenceStorage.getRadarOverlays() ?: emptySet())

    @JvmField val selectedLayer = MutableLiveData(preferenceStorage.getSelectedLayer())

    @JvmField val mapType = MutableLiveData(preferenceStorage.getMapType())

    val radarExpanded = MutableLiveData(false)

    val selectedIndex = MutableLiveData(0)

    private val preferenceChangeListener = PreferenceChangeListener(this, 1)

    // Any stored key change is handed to the shared listener, which picks the radar keys.
    private val listener = object : PreferenceStorage.PreferenceStorageListener {
        override fun onSharedPreferenceChanged(key: String) {
            preferenceChangeListener.onSharedPreferenceChanged(null, key)
        }
    }

    init {
        (preferenceStorage as? SharedPreferenceStorage)?.registerListener(listener)
    }

    /**
     * region is the section reported with the action; featureInteraction marks a user interaction
     * with a feature.
     */
    fun trackAction(
        moduleName: ActionModule,
        actionName: WeatherActionName,
        region: String,
        featureInteraction: Boolean
    ) {
        analyticsManager.trackModuleAction(
            module = moduleName,
            label = actionName.value,
            section = region,
            featureInteraction = featureInteraction
        )
    }

    override fun onCleared() {
        (preferenceStorage as? SharedPreferenceStorage)?.unregisterListener(listener)
        super.onCleared()
    }
}
