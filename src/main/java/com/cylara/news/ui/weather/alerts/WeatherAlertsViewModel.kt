package com.cylara.news.ui.weather.alerts

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.ui.weather.usecase.data.LocationAlert
import com.cylara.news.weather.usecase.WeatherAlertUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class WeatherAlertsViewModel @Inject constructor(
    val weatherAlertUseCase: WeatherAlertUseCase,
    val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * The same list object the use case holds, so edits made through either one show up in both.
     */
    val alerts: SnapshotStateList<LocationAlert> = weatherAlertUseCase.alerts
}
