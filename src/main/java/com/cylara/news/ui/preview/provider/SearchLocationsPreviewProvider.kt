/*
 * Supplies location-search previews with one list of five sample weather locations.
 * createWeatherLocation passes the display name through as displayPlace and fixes latitude and
 * longitude at 0.0. Every location therefore points at the same coordinates.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.network.model.WeatherLocation

class SearchLocationsPreviewProvider : PreviewParameterProvider<List<WeatherLocation>> {

    companion object {

        private fun createWeatherLocation(
            placeId: String,
            displayName: String,
            region: String,
        ) = WeatherLocation(
            placeId = placeId,
            displayPlace = displayName,
            region = region,
            latitude = 0.0,
            longitude = 0.0
        )
    }

    /**
     * Wraps a single list with place ids "1" through "5" in order. Previews therefore get just one
     * variant, and the whole list is rebuilt on every access.
     */
    override val values: Sequence<List<WeatherLocation>>
        get() = sequenceOf(
            listOf(
                createWeatherLocation(
                    "1",
                    "NewYork", " NY"
                ),
                createWeatherLocation(
                    "2",
                    "San Francisco", "CA"
                ),
                createWeatherLocation(
                    "3",
                    "San Antanio", "US"
                ),
                createWeatherLocation(
                    "4",
                    "New Jerssy", "US"
                ),
                createWeatherLocation(
                    "5",
                    "New Mexico", "US"
                ),
            )
        )

}
