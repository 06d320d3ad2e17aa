/*
 * Stores the app Config as a JSON string in a Preferences DataStore. When a config is saved, its
 * weather default location is also mirrored into the Room location table. saveConfig finishes the
 * location work before writing the JSON, and the config is written even when no location work
 * happens.
 */
package com.cylara.news.config

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.config.Config
import com.cylara.news.utils.LocationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * This is declared at top level so the process holds one DataStore for the config file, since two
 * DataStores on the same file are not allowed.
 */
private val Context.configDataStore by preferencesDataStore(name = "config")

class ConfigDataStore(
    context: Context,
    private val includeCurrentLocation: Boolean,
    private val locationHelper: LocationHelper
) :
    IConfigDataStore {
    private val appContext = context
    private val locationDao: LocationDao

    companion object {
        private val configKey = stringPreferencesKey("config")
    }

    init {
        // Initialize the database.
        NbcRoomDatabase.initialize(context)
        locationDao = NbcRoomDatabase.getInstance().locationDao()
    }

    // An IOException becomes empty preferences, so the key is missing and the map yields null;
    // other exceptions reach the collector. A stored value that Gson cannot parse also maps to
    // null.
    override val config: Flow<Config?> = appContext.configDataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map {
            try {
                Gson().fromJson(it[configKey], Config::class.java)
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun saveConfig(config: Config?) {
        val appContext = appContext
        // Location work runs only when the config names a weather default location. Inside the
        // block, name, latitude, longitude and postalCode belong to that location.
        config?.configurations?.weather?.defaultLocation?.apply {
            val weatherLocation = locationDao.getCount()
            // If the table already has rows, only the config's default location is reconciled; an
            // empty table is seeded instead.
            if (weatherLocation > 0) {
                // Insert or update the default location taken from the config.
                val defaultLocation: Location? = locationDao.getLocation("TwcLocation 2")
                // If both lookups give null, return@apply skips the location work, but the config
                // is still saved below.
                val configLocation = defaultLocation ?: locationHelper.getDefaultLocation(this)
                    ?: return@apply
                // The row is rewritten only if it differs in name or coordinates or still has a
                // state. For example, matching name and coordinates with an empty state leave the
                // table untouched.
                if (configLocation.name != name ||
                    configLocation.latitude != latitude ||
                    configLocation.longitude != longitude ||
                    configLocation.state.isNotEmpty()) {
                    configLocation.latitude = latitude
                    configLocation.longitude = longitude
                    configLocation.name = name ?: ""
                    configLocation.postalCode = postalCode ?: ""
                    configLocation.state = ""
                    // Inserts abort on a stored placeId, so the old row goes first.
                    locationDao.deleteByPlaceId(configLocation.placeId)
                    locationDao.insertLocation(configLocation)
                }
            } else {
                // Add all local locations to the database.
                val locations = ArrayList<Location>()
                // Seeding order: last known, then default, then current location when enabled;
                // a location the helper cannot give is left out.
                locationHelper.getLastKnownLocation(appContext)?.let { locations.add(it) }
                locationHelper.getDefaultLocation(this)?.let { locations.add(it) }
                if (includeCurrentLocation) {
                    locationHelper.getCurrentLocation()?.let { locations.add(it) }
                }
                locationDao.insert(locations)
            }
        }

        appContext.configDataStore.edit {
            it[configKey] = Gson().toJson(config)
        }
    }
}
