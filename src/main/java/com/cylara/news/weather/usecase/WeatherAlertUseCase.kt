/*
 * Mirrors the saved user locations into the alerts list, one LocationAlert per location, and
 * writes changed alert flags back to storage. A collector started in init rebuilds the list on
 * every emission of the locations LiveData. synchronize takes one snapshot of the stored locations
 * and updates the stored tag from the first TWC station alert. It then saves the locations whose
 * flags changed and asks the alerts manager to refresh. Both run on a single IO scope, and
 * stopCollecting ends only the collector.
 */
package com.cylara.news.weather.usecase

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.asFlow
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.Tag
import com.cylara.news.model.room.isTwcLocation2
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.ui.weather.usecase.data.LocationAlert
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * WeatherAlertUseCase keeps the alert state of the saved locations in sync with the stored
 * notification tag and the saved locations, and asks the TWC alerts manager to refresh its alerts.
 */
class WeatherAlertUseCase @Inject constructor(
    nbcRoomDatabase: NbcRoomDatabase,
    twcAlertsManager: TwcAlertsManager,
    alertTagManager: PushNotificationTagsManager,
) {
    private val database: NbcRoomDatabase
    private val alertsManager: TwcAlertsManager
    private val tagManager: PushNotificationTagsManager
    private val scope: CoroutineScope
    private val locationsCollection: Job
    private val locationDao: LocationDao = nbcRoomDatabase.locationDao()
    private val tagDao: TagDao = nbcRoomDatabase.tagDao()

    /**
     * A Compose snapshot list with one entry per saved location, in the order the DAO emits them.
     * synchronize also uses it as its lock.
     */
    internal val alerts: SnapshotStateList<LocationAlert> = SnapshotStateList()

    init {
        database = nbcRoomDatabase
        alertsManager = twcAlertsManager
        tagManager = alertTagManager
        // The collection runs until stopCollecting; the scope stays open for synchronize.
        scope = CoroutineScope(Job() + Dispatchers.IO)
        locationsCollection = scope.launch {
            val flow = database.locationDao().getUserLocations().asFlow()
            flow.collect { locations ->
                val alerts = locations.map { location ->
                    var tag = tagDao.getFirstTag()
                    // The first stored tag is fetched again for each location. Its description and
                    // imageUrl are overwritten from the manager's tag named weather, matched
                    // ignoring case. If no such tag exists, both become null.
                    tag?.let {
                        val alertTag = tagManager.tags
                            .firstOrNull { pushNotificationTag ->
                                pushNotificationTag.name.equals(
                                    "weather",
                                    true
                                )
                            }
                        it.description = alertTag?.description
                        it.imageUrl = alertTag?.imageUrl
                    }
                    LocationAlert(-1L, location, tag, location.isTwcLocation2(), null)
                }
                // Clearing and then adding replaces all previous entries, so a deleted location
                // drops out of alerts.
                this@WeatherAlertUseCase.alerts.clear()
                this@WeatherAlertUseCase.alerts.addAll(alerts)
            }
        }
    }

    /** Stops following the saved locations; the owning view model calls it when it is cleared. */
    fun stopCollecting() = locationsCollection.cancel()

    fun synchronize() {
        // The work runs off the caller's thread. refreshAlerts is called at the end of every run,
        // after the lock is released, whether or not anything was written.
        scope.launch {
            val flow = locationDao.getUserLocations().asFlow()
            // first() takes only the current emission, and a null value is treated as no stored
            // locations.
            val updatedLocations = flow.first() ?: listOf()

            synchronized(alerts) {
                //TWC handling. Change TWC subscription if needed.
                val station = alerts.firstOrNull { it.location.isTwcLocation2() }
                station?.let {
                    val tag = tagDao.getFirstTag()
                    tag?.let {
                        // The tag is rewritten only when its preference differs from the station's
                        // flag. A null station flag falls back to the tag's own value.
                        if (it.isUserPreferenceEnable != station.isStationAlertOn) {

                            val isStationAlertOn =
                                station.isStationAlertOn ?: it.isUserPreferenceEnable

                            tagDao.insert(Tag.withUserPreferenceEnable(it, isStationAlertOn))
                            PushNotificationTagsManager.updateChannelTag(it, isStationAlertOn)
                        }
                    }
                }

                //Save the locations whose alert flags differ from the stored ones.
                val found = alerts.filter fi@{ alert ->
                    if (updatedLocations.isEmpty()) {
                        // With no stored locations, no alert is saved.
                        return@fi false
                    }
                    updatedLocations.forEach { location ->
                        if (alert.location.placeId == location.placeId) {
                            // An alert is kept when a stored location with the same placeId has a
                            // different NWS, lightning or precipitation flag. For example, an
                            // alert with NWS on against a stored location with NWS off saves that
                            // alert's location.
                            if (alert.location.isNWSAlertOn != location.isNWSAlertOn || alert.location.isLightningAlertOn != location.isLightningAlertOn || alert.location.isPrecipitationAlertOn != location.isPrecipitationAlertOn) {
                                return@fi true
                            }
                        }
                    }
                    return@fi false
                }.map { it.location }
                if (found.isNotEmpty()) locationDao.insertAll(found)
            }

            //Refresh alerts in the TWC, now.
            alertsManager.refreshAlerts()
        }
    }



}
