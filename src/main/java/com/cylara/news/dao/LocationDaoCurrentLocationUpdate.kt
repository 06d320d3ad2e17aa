package com.cylara.news.dao

import android.location.Location as AppLocation
import com.cylara.news.config.ConfigUtils
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.hasData
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherForecast
import timber.log.Timber

/**
 * Kept beside [LocationDao] rather than in it, so the DAO and the database build without the
 * config and network classes this needs.
 *
 * Updates TwcLocation 1 with the city info of the forecast for [location].
 * Returns the selected location afterwards, or null when nothing was updated.
 *
 * @param forced Unselect all other locations and select TwcLocation 1
 */
suspend fun LocationDao.updateCurrentLocationFromBackground(
    location: AppLocation,
    configUtils: ConfigUtils,
    apiClient: ApiClient,
    forced: Boolean,
): Location? {
    val currentLocation = getLocation("TwcLocation 1") ?: return null

    // Rounded coordinates feed both the forecast URL and the stored row, so the two stay
    // consistent.
    val lat = location.latitude.roundToSixDecimals()
    val long = location.longitude.roundToSixDecimals()

    val url = configUtils.getWeatherForecastUrl(lat, long)

    Timber.d("Calling %s", url)

    val result = apiClient.apiService.fetchWeatherForecast(url)
    if (!result.hasData()) {
        Timber.e((result as? ApiResult.Error)?.exception, "Failed %s", url)
        return null
    }

    // Any missing piece of the response leaves the row untouched and returns null.
    val weatherForecast = result.getDataOrNull() as WeatherForecast? ?: return null
    val cluInfo = weatherForecast.cityInfo ?: return null

    val zip = cluInfo.prefZipCode
    val city = cluInfo.city
    val state = cluInfo.state

    Timber.d("Success %s", url)
    Timber.d("Updating DB [%s, %s - %s]", city, state, zip)

    if (forced) unSelectAllLocations()

    updateCurrentLocation(
        lat,
        long,
        city.orEmpty(),
        state.orEmpty(),
        zip.orEmpty(),
        // Unless forced, keep the flag the current location already has.
        isSelected = if (forced.not()) currentLocation.isWeatherAlertOn else true,
    )

    // Can be null when not forced and no row is selected.
    return getSelectedLocation()
}
