/*
 * Keeps the Fahrenheit/Celsius choice in preference storage and exposes it as a two-item list of
 * selection flags and units. The list is built once at construction. It is rebuilt by the listener
 * on any preference change. The listener is registered in init and unregistered in onCleared. The
 * listener property must come before the init block, because initializers run in declaration
 * order.
 */
package com.cylara.news.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.core.SharedPreferenceStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TemperatureUnitViewModel @Inject constructor(
    val preferenceStorage: PreferenceStorage,
    val analyticsManager: AnalyticsManager
) : ViewModel() {
    private val _units =
        MutableStateFlow<List<Pair<Boolean, TemperatureUnitType>>>(buildOptions())

    val units: StateFlow<List<Pair<Boolean, TemperatureUnitType>>> = _units

    // Rebuilds the options whenever a stored preference changes
    private val listener = object : PreferenceStorage.PreferenceStorageListener {
        override fun onSharedPreferenceChanged(key: String) {
            viewModelScope.launch {
                // Equal lists are not re-delivered by a StateFlow, so unrelated preference changes
                // cause no recomposition.
                _units.emit(buildOptions())
            }
        }
    }

    init {
        (preferenceStorage as SharedPreferenceStorage).registerListener(listener)
    }

    private fun buildOptions(): List<Pair<Boolean, TemperatureUnitType>> {
        return buildList {
            // Exactly one flag is true. For example, isFahrenheit true gives [(true, FAHRENHEIT),
            // (false, CELSIUS)].
            add(Pair(preferenceStorage.isFahrenheit, TemperatureUnitType.FAHRENHEIT))
            add(Pair(!preferenceStorage.isFahrenheit, TemperatureUnitType.CELSIUS))
        }
    }

    fun onSelect(pair: Pair<Boolean, TemperatureUnitType>) {
        // Only the unit matters; the pair's flag is ignored. Picking CELSIUS writes false even if
        // Celsius is already set.
        preferenceStorage.isFahrenheit = pair.second == TemperatureUnitType.FAHRENHEIT
    }

    override fun onCleared() {
        (preferenceStorage as SharedPreferenceStorage).unregisterListener(listener)
    }
}
