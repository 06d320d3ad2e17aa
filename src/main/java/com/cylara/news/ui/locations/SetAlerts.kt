package com.cylara.news.ui.locations

import com.cylara.news.analytics.adobe.WeatherActionName
import com.veldato.nbcots.nbcwashington.android.R

/**
 * One alert a user can switch on or off for a saved location: its type, the title and message
 * shown for it, an optional description and image (set for station alerts), the analytics action
 * tracked when it changes, and whether the user has it on.
 */
data class SetAlerts(
    val alert: Alert,
    val titleStringRes: Int,
    val messageStringRes: Int,
    val description: String,
    val imageUrl: String,
    val trackingValue: WeatherActionName
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
     * and a copy starts unchecked. The entries of setAlertDataModel are shared objects, so setting
     * this on one changes it for every reader of that list.
     */
    var isCheckedByUser: Boolean = false
}

/**
 * The alerts every saved location offers, in the order they are listed; station alerts are added
 * per location when its tag allows them.
 */
val setAlertDataModel: List<SetAlerts> = listOf(
    SetAlerts(
        alert = Alert.SEVERE_WEATHER,
        titleStringRes = R.string.severe_weather_alerts_title,
        messageStringRes = R.string.severe_weather_alerts_message,
        description = "",
        imageUrl = "",
        trackingValue = WeatherActionName.SEVERE_WEATHER_ALERTS
    ),
    SetAlerts(
        alert = Alert.LIGHTNING,
        titleStringRes = R.string.lightning_alerts_title,
        messageStringRes = R.string.lightning_alerts_message,
        description = "",
        imageUrl = "",
        trackingValue = WeatherActionName.LIGHTNING_ALERT
    ),
    SetAlerts(
        alert = Alert.PRECIPITATION,
        titleStringRes = R.string.precipitation_alerts_title,
        messageStringRes = R.string.precipitation_alerts_message,
        description = "",
        imageUrl = "",
        trackingValue = WeatherActionName.PRECIPITATION_ALERT
    )
)
