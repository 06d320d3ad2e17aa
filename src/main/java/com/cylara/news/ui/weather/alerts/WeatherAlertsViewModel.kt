/*
 * Hilt view model that exposes the use case's alert list directly and toggles subscriptions in
 * place. It delegates storing and synchronizing to the use case, and tells the use case to stop
 * collecting when the view model is cleared.
 */
package com.cylara.news.ui.weather.alerts

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.ui.locations.Alert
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
     * This is the same list object the use case holds, not a copy, so changes made through either
     * reference are seen by both.
     */
    val alerts: SnapshotStateList<LocationAlert> = weatherAlertUseCase.alerts

    /**
     * Switches the location's subscription to [alert]; the entry is replaced by a copy so the list
     * shows the change.
     */
    fun toggle(locationAlert: LocationAlert, alert: Alert) {
        val location = locationAlert.location
        when (alert) {
            Alert.SEVERE_WEATHER -> location.isNWSAlertOn = !location.isNWSAlertOn
            Alert.LIGHTNING -> location.isLightningAlertOn = !location.isLightningAlertOn
            Alert.PRECIPITATION -> location.isPrecipitationAlertOn = !location.isPrecipitationAlertOn
            // isStationAlertOn is nullable, and `!= true` maps null to true. So null becomes true,
            // true becomes false, and false becomes true.
            Alert.STATION_ALERTS -> locationAlert.isStationAlertOn = locationAlert.isStationAlertOn != true
        }
        alerts.indexOf(locationAlert).takeUnless { it == -1 }?.let {
            alerts[it] = locationAlert.copy(updated = System.currentTimeMillis())
        }
    }

    /** Stores the changed subscriptions and refreshes them with the alert service. */
    fun updateAlertSubscription() = weatherAlertUseCase.synchronize()

    /**
     * Stops the use case's collection when this view model is destroyed.
     */
    override fun onCleared() = weatherAlertUseCase.stopCollecting()
}
