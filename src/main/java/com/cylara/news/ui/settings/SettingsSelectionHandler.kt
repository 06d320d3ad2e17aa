/*
 * Handles one of three UI results picked by kind, and each returns Unit. Kind 0 reports a
 * permission result and restarts location updates. Kind 1 hands the target string to a semantics
 * receiver. Any other kind records a temperature unit choice in analytics and in preference
 * storage.
 */
package com.cylara.news.ui.settings

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.viewmodel.LocationViewModel

class SettingsSelectionHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                argument as Boolean
                val viewModel = target as LocationViewModel
                viewModel.permissionHandler.onPermissionResult()
                val locationUpdateUtils = viewModel.locationUpdateUtils
                // Stop comes before start, so any running updates are ended before new ones begin.
                locationUpdateUtils.stopLocationUpdates()
                locationUpdateUtils.startLocationUpdates()
            }

            1 -> {
                val receiver = argument as SemanticsPropertyReceiver
                SemanticsPropertiesKt.m(receiver, target as String)
            }

            else -> {
                val unit = argument as TemperatureUnitType
                val viewModel = target as TemperatureUnitViewModel
                // This when is an exhaustive expression over both units, so a new
                // TemperatureUnitType value would stop it compiling.
                val isFahrenheit = when (unit) {
                    TemperatureUnitType.CELSIUS -> false
                    TemperatureUnitType.FAHRENHEIT -> true
                }
                val action = (if (isFahrenheit) ActionModule.TEMP_FAHRENHEIT else ActionModule.TEMP_CELSIUS).toString()
                val contentType = ContentType.WEATHER
                val template = Template.WEATHER_LANDING
                viewModel.analyticsManager.trackContentAction(contentType, template, action, "weather")
                val preferenceStorage = viewModel.preferenceStorage
                // Storage is written only when the choice differs, so picking the current unit
                // still logs analytics but leaves the preference untouched.
                if (isFahrenheit != preferenceStorage.isFahrenheit) {
                    preferenceStorage.isFahrenheit = isFahrenheit
                }
            }
        }
        return Unit
    }
}
