/*
 * Handles the two user actions on a location's alert entry. Mode 0 collapses every entry in the
 * view model's list and then puts back a timestamped copy of the tapped entry with the requested
 * expanded value. Mode 1 records an analytics action, flips the chosen alert setting, writes it
 * onto the location, and replaces the entry in the use case's list with a timestamped copy under a
 * lock. Replacing entries with copies, rather than only mutating them, is what makes the snapshot
 * list report a change.
 */
package com.cylara.news.ui.weather.alerts

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.model.room.isCurrentLocation
import com.cylara.news.model.room.isDefaultLocation
import com.cylara.news.ui.locations.Alert
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.weather.usecase.data.LocationAlert

import kotlin.Unit

/**
 * Mode 0 expands or collapses a location, mode 1 toggles one of its alert settings.
 */
class WeatherAlertsLambda(
    val viewModel: WeatherAlertsViewModel,
    val mode: Int,
) : Function2<LocationAlert, Any, Unit> {
    override fun invoke(
        alert: LocationAlert,
        value: Any,
    ) {
        when (mode) {
            0 -> {
                val expanded = value as Boolean
                alert.expanded = expanded
                val alerts = viewModel.alerts
                // This loop also collapses the tapped alert itself when it is in the list. For
                // example, tapping to expand sets expanded true, the loop resets it to false, and
                // the copy below passes expanded = true explicitly to restore it.
                alerts.forEach {
                    it.expanded = false
                }
                // If indexOf finds no matching entry it returns -1. Then nothing is replaced, and
                // only the collapse of all entries remains.
                alerts.indexOf(alert).takeUnless { it == -1 }?.let {
                    alerts[it] = alert.copy(updated = System.currentTimeMillis(), expanded = expanded)
                }
            }
            else -> {
                val setAlerts = value as SetAlerts
                // Current location is checked first, so a location that is both current and
                // default is tracked as the current one.
                val module = if (alert.location.isCurrentLocation()) {
                    ActionModule.WEATHER_ALERTS_CURRENT_LOCATION
                } else if (alert.location.isDefaultLocation()) {
                    ActionModule.WEATHER_ALERTS_DEFAULT_LOCATION
                } else {
                    ActionModule.WEATHER_ALERTS_SAVED_LOCATION
                }
                // Tracking happens before the toggle, so it sees the action name rather than the
                // new state.
                viewModel.analyticsManager.trackAction(module, setAlerts.actionName.value)
                // The flag is flipped on the SetAlerts object itself and then copied onto the
                // matching field. For example, SEVERE_WEATHER going from false to true sets
                // severeWeatherAlert to true.
                setAlerts.enabled = !setAlerts.enabled
                when (setAlerts.type) {
                    Alert.SEVERE_WEATHER -> alert.location.severeWeatherAlert = setAlerts.enabled
                    Alert.LIGHTNING -> alert.location.lightningAlert = setAlerts.enabled
                    Alert.PRECIPITATION -> alert.location.precipitationAlert = setAlerts.enabled
                    Alert.STATION_ALERTS -> alert.stationAlerts = setAlerts.enabled
                }
                val useCase = viewModel.weatherAlertUseCase
                // The list object serves as the lock, so the lookup and replacement run as one
                // step relative to other code that synchronizes on the same list.
                synchronized(useCase.alerts) {
                    useCase.alerts.indexOf(alert).takeUnless { it == -1 }?.let { index ->
                        val copied = alert.copy(updated = System.currentTimeMillis())
                        // Station alerts are also written into the copy and into its matching
                        // entry in the copy's alerts list. The copy then carries the new value
                        // both as a field and as an alert entry.
                        if (setAlerts.type == Alert.STATION_ALERTS) {
                            val enabled = setAlerts.enabled
                            copied.stationAlerts = enabled
                            copied.alerts.firstOrNull { it.type == Alert.STATION_ALERTS }?.enabled = enabled
                        }
                        useCase.alerts[index] = copied
                    }
                }
            }
        }
    }
}
