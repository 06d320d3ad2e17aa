/*
 * Holds state for the hourly forecast screen: a graph-state flow that starts as null, a
 * feature-enabled flag, and the selected graph type. The last two are read from preference storage
 * once, when the view model is built.
 */
package com.cylara.news.weather

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class HourlyViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    configUtils: ConfigUtils,
    @ApplicationContext appContext: Context,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Only this class can write the state; observers get the read-only view below.
     */
    private val pendingGraphState = MutableStateFlow<Any?>(null)
    val graphStateFlow: StateFlow<Any?> = pendingGraphState

    /**
     * This is a snapshot taken at construction, so later preference changes do not reach it.
     */
    private val hourlyFeatureEnabledLiveData = MutableLiveData(preferenceStorage.isHourlyFeatureEnabled)

    /**
     * A null or empty stored name falls back to TEMP_PRECIP, while any other name goes straight to
     * valueOf.
     */
    val graphType = mutableStateOf(
        preferenceStorage.hourlyGraphTypeName
            ?.takeIf { it.isNotEmpty() }
            ?.let(HourlyGraphType::valueOf)
            ?: HourlyGraphType.TEMP_PRECIP
    )
}
