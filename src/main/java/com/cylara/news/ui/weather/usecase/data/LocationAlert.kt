/*
 * Builds the alert toggles for one saved location: a copy of each setAlertDataModel entry, plus a
 * station-alert entry when the location and tag allow it. Each entry is then marked checked from
 * the location's flags or the station settings. Construction can set tag to null, so the stored
 * tag may differ from the argument.
 */
package com.cylara.news.ui.weather.usecase.data

import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.data.room.model.Tag
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation2
import com.cylara.news.ui.locations.Alert
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.locations.setAlertDataModel

data class LocationAlert(
    val updated: Long,
    val location: Location,
    var tag: Tag?,
    var expanded: Boolean,
    var isStationAlertOn: Boolean?
) {
    /**
     * Computed once at construction, so later changes to tag or isStationAlertOn do not rebuild
     * it. As a body property it is outside equals and hashCode.
     */
    val alerts = buildList {
        setAlertDataModel.forEach {
            add(
                SetAlerts(
                    alert = it.alert,
                    titleStringRes = it.titleStringRes,
                    messageStringRes = it.messageStringRes,
                    description = it.description,
                    imageUrl = it.imageUrl,
                    trackingValue = it.trackingValue
                )
            )
        }
        val isTwcLocation = location.isTwcLocation2()
        // Station alerts are only offered for TWC locations with an enabled tag
        if (isTwcLocation.not() || this@LocationAlert.tag == null || tag?.enabled == false) {
            // Clears the property itself, not a local, so the checked-state fallback below finds
            // no tag to read.
            tag = null
        } else add(
            SetAlerts(
                alert = Alert.STATION_ALERTS,
                titleStringRes = 0,
                messageStringRes = 0,
                description = tag?.description ?: "",
                imageUrl = tag?.imageUrl ?: "",
                trackingValue = WeatherActionName.WEATHER_EXPERTS
            )
        )
    }.onEach { setAlert ->
        setAlert.isCheckedByUser = when (setAlert.alert) {
            Alert.PRECIPITATION -> {
                location.isPrecipitationAlertOn
            }

            Alert.LIGHTNING -> {
                location.isLightningAlertOn
            }

            Alert.SEVERE_WEATHER -> {
                location.isNWSAlertOn
            }

            else -> {
                // Covers the station entry and any other unmatched alert: an explicit
                // isStationAlertOn wins, then the tag's user preference, then false.
                isStationAlertOn ?: tag?.isUserPreferenceEnable ?: false
            }
        }
    }
}
