/*
 * Room DAO over the Location table, where selection is the isSelected column. selectByPlaceId,
 * addLocation and the replace methods clear every row before a row becomes selected. Two fixed
 * placeIds have roles. 'TwcLocation 1' is rewritten in place from device coordinates and the
 * forecast API, and 'TwcLocation 2' is the fallback selection. Methods with bodies combine the
 * generated queries, and those marked @Transaction run as one unit.
 */
package com.cylara.news.dao

import android.location.Location as AppLocation
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cylara.news.config.ConfigUtils
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.hasData
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherForecast
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@Dao
interface LocationDao {
    @Query("SELECT * FROM Location")
    fun getAll(): LiveData<List<Location>>

    @Query("SELECT * FROM Location where placeId=:placeId")
    fun getLocation(placeId: String): Location?

    @Query("SELECT * FROM Location where locationType ='recent' ORDER BY addedWhen  DESC LIMIT 5 OFFSET 1")
    fun getRecentLocations(): List<Location>

    @Query("SELECT * FROM Location where isEnabled = 1")
    fun getSavedLocations(): List<Location>

    @Query("SELECT Count(*) FROM Location")
    fun getCount(): Int

    @Query("SELECT count(*) FROM Location where isEnabled = 1")
    fun countSaved(): Int

    @Insert(entity = Location::class)
    fun insert(locations: ArrayList<Location>)

    /**
     * Also marks this row selected, without touching the others.
     */
    @Query("UPDATE Location SET addedWhen = :addedWhen,  isSelected = 1  WHERE placeId =:placeId")
    fun updateAddedWhen(addedWhen: Long, placeId: String)

    @Query("SELECT * FROM Location where isSelected = 1")
    fun selected(): LiveData<Location?>

    @Query("SELECT * FROM Location where isSelected = 1")
    fun getSelectedLocation(): Location?

    @Query("SELECT * FROM Location where isSelected = 1")
    fun selectedFlow(): Flow<Location?>

    @Query("SELECT * FROM Location where isEnabled = 1")
    fun savedFlow(): Flow<List<Location>>

    @Query("SELECT * FROM Location where isEnabled = 1")
    fun getUserLocations(): LiveData<List<Location>>

    /**
     * Recent rows newest first, skipping the newest: with 7 recent rows this returns the 2nd to
     * 6th.
     */
    @Query("SELECT * FROM Location where locationType ='recent' ORDER BY addedWhen  DESC LIMIT 5 OFFSET 1")
    fun getRecentLocationData(): LiveData<List<Location>>

    /**
     * Sets the flag on one row only; any other selected rows stay selected.
     */
    @Query("UPDATE Location SET isSelected = 1 where placeId = :placeId")
    fun selectLocation(placeId: String)

    @Transaction
    fun selectByPlaceId(placeId: String) {
        unSelectAllLocations()
        selectLocation(placeId)
    }

    @Query("UPDATE Location SET isSelected = 0")
    fun unSelectAllLocations()

    /**
     * Changes only isEnabled; selection is left as it is.
     */
    @Query("UPDATE Location SET isEnabled = 0 WHERE placeId = 'TwcLocation 1'")
    fun disableCurrentLocation()

    @Transaction
    fun addLocation(location: Location) {
        unSelectAllLocations()
        updateAddedWhen(System.currentTimeMillis(), location.placeId)
    }

    /**
     * Unselects every row first when [forced], in one transaction with the update, so the selected
     * location flow never sees no selection in between (it would fall back to the default).
     */
    @Transaction
    fun updateCurrentLocation(forced: Boolean, latitude: Double, longitude: Double, state: String, name: String, postalCode: String, isSelected: Boolean) {
        if (forced) unSelectAllLocations()
        updateCurrentLocation(latitude, longitude, state, name, postalCode, isSelected)
    }

    @Query(
        "UPDATE Location set latitude =:latitude, longitude=:longitude, state=:state, name=:name, postalCode=:postalCode, isEnabled=1, isSelected=:isSelected WHERE placeId='TwcLocation 1'"
    )
    fun updateCurrentLocation(
        latitude: Double,
        longitude: Double,
        state: String,
        name: String,
        postalCode: String,
        isSelected: Boolean,
    )

    @Query(
        "UPDATE Location set latitude =0, longitude=0, isEnabled=:isEnabled, isSelected=:isSelected, name='', state='' WHERE placeId='TwcLocation 1'"
    )
    /**
     * Besides the flags, this zeroes the coordinates and empties name and state.
     */
    fun setFlags(isEnabled: Boolean, isSelected: Boolean)

    /**
     * Leaves TwcLocation 1 disabled and unselected.
     */
    fun resetFlags() = setFlags(isEnabled = false, isSelected = false)

    fun replaceLocation(newLocation: Location, twcLocation1: Location?) {
        // After the clear, newLocation's own isSelected is the only selection left.
        twcLocation1?.let { oldLather -> deleteByPlaceId(oldLather.placeId) }
        unSelectAllLocations()
        insertLocation(newLocation)
    }

    /**
     * Writes each location over the stored row with the same placeId; the rows are replaced in one
     * transaction.
     */
    @Transaction
    fun insertAll(locations: List<Location>) {
        // Delete-then-insert per item: if the list repeats a placeId, the later entry is the one
        // stored.
        locations.forEach { location ->
            deleteByPlaceId(location.placeId)
            insertLocation(location)
        }
    }

    fun replaceAllWith(location: Location) {
        // Clears selection on every row, then inserts; other rows are kept.
        unSelectAllLocations()
        insertLocation(location)
    }

    @Query("DELETE FROM Location WHERE locationType = 'recent'")
    fun deleteLocations()

    fun removeRecentLocations() {
        // Selection moves to the default before the recent rows are deleted; otherwise deleting
        // the selected row would leave nothing selected.
        val selected = getSelectedLocation()

        if (selected?.locationType == "recent") {
            selectDefaultLocation()
        }

        deleteLocations()
    }

    fun selectDefaultLocation() {
        // The default location is TwcLocation 1 if it is the current location, otherwise TwcLocation 2
        val twcLocation1 = getLocation("TwcLocation 1")
        if (twcLocation1 != null && twcLocation1.isCurrentLocation) {
            selectLocation(twcLocation1.placeId)
            return
        }

        // When TwcLocation 2 is missing too, no row is selected here.
        getLocation("TwcLocation 2")?.let { location ->
            selectLocation(location.placeId)
        }
    }

    fun removeLocation(location: Location) {
        // Reselects before deleting for the same reason as removeRecentLocations.
        if (location.isSelected) selectDefaultLocation()
        deleteByPlaceId(location.placeId)
    }

    @Query("DELETE FROM Location where placeId = :placeId")
    fun deleteByPlaceId(placeId: String)

    @Insert(entity = Location::class)
    fun insertLocation(location: Location)

    @Query("UPDATE Location set position = :rank where placeId =:placeId")
    fun updateRank(rank: Int, placeId: String)

    @Transaction
    fun insertIfFewer(locationsList: ArrayList<Location>) {
        // Inserts only into a table of 0 or 1 rows; with 2 rows the list is ignored.
        if (getCount() < 2) {
            insert(locationsList)
        }
    }

    /**
     * Updates TwcLocation 1 with the city info of the forecast for [location].
     * Returns the selected location afterwards, or null when nothing was updated.
     *
     * @param forced Unselect all other locations and select TwcLocation 1
     */
    suspend fun updateCurrentLocationFromBackground(
        location: AppLocation,
        configUtils: ConfigUtils,
        apiClient: ApiClient,
        forced: Boolean,
    ): Location? {
        // Stops before any network call when the row is missing.
        val currentLocation = getLocation("TwcLocation 1") ?: return null

        // For example 38.8976763 becomes 38.897676. The same rounded values go into the URL and
        // the row.
        val lat = location.latitude.roundToSixDecimals()
        val long = location.longitude.roundToSixDecimals()

        val url = configUtils.getWeatherForecastUrl(lat, long)

        Timber.d("Calling %s", url)

        val result = apiClient.currentApiService.fetchWeatherForecast(url)
        if (!result.hasData()) {
            // The exception is logged only for ApiResult.Error; other results log none.
            Timber.e((result as? ApiResult.Error)?.exception, "Failed %s", url)
            return null
        }

        // A null forecast or missing cityInfo ends without writing to the database.
        val weatherForecast = result.getDataOrNull() as WeatherForecast? ?: return null
        val cluInfo = weatherForecast.cityInfo ?: return null

        val zip = cluInfo.prefZipCode
        val city = cluInfo.city
        val state = cluInfo.state

        Timber.d("Success %s", url)
        Timber.d("Updating DB [%s, %s - %s]", city, state, zip)

        updateCurrentLocation(
            forced,
            lat,
            long,
            state.orEmpty(),
            city.orEmpty(),
            zip.orEmpty(),
            // Unless forced, keep the flag the current location already has.
            isSelected = if (forced.not()) currentLocation.isSelected else true,
        )

        // When not forced, this can be a row other than TwcLocation 1.
        return getSelectedLocation()
    }

    fun tryRecoverLocation(): Boolean {
        val timesLocation1 = getLocation("TwcLocation 1")

        if (timesLocation1?.isCurrentLocation == true) {
            // Disables the row even when it is not selected. The method returns true only after
            // the selection moved to TwcLocation 2.
            disableCurrentLocation()
            getSelectedLocation()?.let {
                // Fall back to TwcLocation 2 while TwcLocation 1 is still selected.
                if (it.isTwcLocation1()) {
                    selectByPlaceId("TwcLocation 2")
                    return true
                }
            }
        }

        return false
    }
}
