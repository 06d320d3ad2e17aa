package com.cylara.news.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherLocation
import com.cylara.news.ui.forecast.toForecastUiModel
import com.cylara.news.ui.locations.GpsPermissionState
import com.cylara.news.ui.locations.SwitchedLocationState
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Locations of the weather tab: the device location (row "TwcLocation 1"), saved and recent
 * locations in Room, and which of them is selected. The selected row drives WeatherRepository.
 */
@HiltViewModel
class LocationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    nbcRoomDatabase: NbcRoomDatabase,
    val apiClient: ApiClient,
    val configUtils: ConfigUtils,
    val weatherRepository: WeatherRepository
) : ViewModel() {

    val locationDao: LocationDao = nbcRoomDatabase.locationDao()

    @JvmField val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * The client the permission callbacks ask for the current location.
     */
    val locationProvider: FusedLocationProviderClient
        get() = locationClient

    /**
     * Same priority as the settings check in LocationSettingsHelper, so a passing check covers
     * what is asked for here.
     */
    @JvmField val locationRequest: CurrentLocationRequest = CurrentLocationRequest.Builder()
        .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        .build()

    /**
     * Checks the location settings before a location request of the onboarding pages.
     */
    val locationHelper = LocationSettingsHelper()

    /**
     * The location whose weather is shown; emits on each change of the selected location.
     */
    val locationFlow: Flow<Location> = weatherRepository.locationFlow

    /**
     * "EDIT" while the saved-locations list is being edited.
     */
    val mode = MutableLiveData<String>()

    /**
     * Location permissions as the settings pages show them.
     */
    val gpsPermissionState = GpsPermissionState(context)

    /**
     * Matches of the last location search; null before a search and after clearSearch.
     */
    val searchResults = MutableLiveData<List<Location>?>(null)

    val savedLocations = MutableLiveData<List<Location>>()
    val recentLocations = MutableLiveData<List<Location>>()

    /**
     * The save-location dialog's location: Loading, then its current conditions (a
     * CurrentConditionsUIModel) or the failed load.
     */
    val mutableResult = MutableLiveData<ApiResult<Any?>>(ApiResult.Loading)
    val result: LiveData<ApiResult<Any?>> = mutableResult

    /** The dialog's load while it runs; the dialog cancels it when it closes. */
    var job: Job? = null

    init {
        // The saved locations' ids, which the save-location dialog asks about.
        viewModelScope.launch {
            // The set is rebuilt on every emission, so removed locations drop out. Collection
            // lasts as long as viewModelScope.
            locationDao.savedFlow().collect { saved -> SwitchedLocationState.savedPlaceIds = saved.mapTo(HashSet()) { it.placeId } }
        }
    }

    /**
     * Asks for the device location once; callback gets the updated current-location row, or null
     * when there is no location or no such row.
     */
    fun requestCurrentLocation(callback: ((Location?) -> Unit)? = null) {
        LocationRequestFunction(this, callback).invoke()
    }

    /**
     * Stores a device location in the current-location row on the IO dispatcher, then hands the
     * row to callback on the main thread.
     */
    fun onCurrentLocation(location: android.location.Location?, callback: ((Location?) -> Unit)?) {
        // The Room write runs on IO. A null location skips the write, and callback then gets null.
        viewModelScope.launch(Dispatchers.IO) {
            val updated = location?.let {
                locationDao.updateCurrentLocationFromBackground(it, configUtils, apiClient, true)
            }
            // callback runs on Main so it can touch views. It never runs if viewModelScope is
            // cancelled first.
            withContext(Dispatchers.Main) {
                callback?.invoke(updated)
            }
        }
    }

    /**
     * source says where the grant came from (for example "CLICK"); the location is then asked for.
     */
    fun onLocationPermissionGranted(source: String) {
        // source is not used; every grant asks for the location in the same way.
        requestCurrentLocation(null)
    }

    fun selectLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            // Insert first so that selecting by place id finds a row, even for a searched place
            // that is not stored yet.
            locationDao.addLocation(location)
            locationDao.selectLocation(location.placeId)
        }
    }

    fun setDefaultLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is inserted here, so location must already be stored.
            locationDao.selectByPlaceId(location.placeId)
        }
    }

    fun removeLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            locationDao.removeLocation(location)
            // The lists are plain LiveData, not Room flows, so each write has to refresh them
            // itself.
            refreshLocationLists()
        }
    }

    fun clearRecentLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            locationDao.removeRecentLocations()
            refreshLocationLists()
        }
    }

    fun refreshLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshLocationLists()
        }
    }

    /**
     * Seeds the location table with the given locations when it holds none yet; null entries are
     * skipped.
     */
    fun setLocations(locations: ArrayList<Location?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Seeds only an empty table, so repeated calls neither duplicate rows nor overwrite
            // the user's list. The lists are refreshed either way.
            if (locationDao.getCount() == 0) {
                locationDao.insert(ArrayList(locations.filterNotNull()))
            }
            refreshLocationLists()
        }
    }

    fun setMode(mode: String) {
        this.mode.value = mode
    }

    /**
     * Looks [query] up with the configured location search; a blank query clears the results.
     */
    fun searchLocations(query: String) {
        if (query.isBlank()) {
            clearSearch()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The endpoint is a format string that takes the encoded query. URLEncoder uses form
            // encoding, so "New York" becomes "New+York".
            val endpoint = configUtils.configSource().configurations?.weather?.searchEndpoint.orEmpty()
            val result = apiClient.currentApiService.searchWeatherLocations(
                String.format(endpoint, URLEncoder.encode(query, "UTF-8"))
            )
            // Any failed search gives an empty list, not null, so the UI shows no matches instead
            // of the pre-search state. Items without a place id or coordinates are dropped,
            // because toLocation asserts them non-null.
            val found = (result as? ApiResult.Success)?.data?.data?.items.orEmpty()
                .filter { it.placeId != null && it.latitude != null && it.longitude != null }
                .map { it.toLocation() }
            searchResults.postValue(found)
        }
    }

    fun clearSearch() {
        searchResults.value = null
    }

    /**
     * Loads [location]'s current conditions, in the unit the user picked, into [result] for the
     * save-location dialog; [addLocation] saves it.
     */
    fun saveLocation(location: Location?) {
        location ?: return
        // Cancels the earlier load so it cannot overwrite the result for the newer location.
        job?.cancel()
        mutableResult.value = ApiResult.Loading
        job = viewModelScope.launch {
            // Only the first value of the flow is used; the flow is not kept collected.
            val forecast = weatherRepository.getWeatherForecastFlow(location).first()
            mutableResult.value = if (forecast is ApiResult.Success) {
                // The unit is read when the load starts. A later unit change does not reload the
                // dialog.
                ApiResult.Success(forecast.data?.toForecastUiModel(SharedPreferenceStorage(context).isFahrenheit)?.currentConditionsUIModel)
            } else forecast
        }
    }

    /**
     * Keeps [location] among the saved locations.
     */
    fun addLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            val saved = location.copy(isCurrentLocation = true, isSavedLocation = true, locationType = "saved")
            locationDao.insertAll(listOf(saved))
            refreshLocationLists()
        }
    }

    /** A searched place as a location row that is not saved yet. */
    private fun WeatherLocation.toLocation() = Location(
        placeId!!, 0, latitude!!, longitude!!, locale.orEmpty(), postalCode.orEmpty(), countryCode.orEmpty(),
        state.orEmpty(), false, false, false, false, false, false, "recent", System.currentTimeMillis()
    )

    private fun refreshLocationLists() {
        // Room queries run on the calling thread, so this must be called from the IO coroutines.
        // postValue is used because those coroutines are not on Main.
        savedLocations.postValue(locationDao.getSavedLocations())
        recentLocations.postValue(locationDao.getRecentLocations())
    }
}
