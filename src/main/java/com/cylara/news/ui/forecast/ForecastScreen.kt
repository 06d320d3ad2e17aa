package com.cylara.news.ui.forecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.network.ApiResult
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.GallerySlideCard
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel
import com.cylara.news.ui.weather.currentcondition.ConditionsLayout
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.veldato.nbcots.nbcwashington.android.R

/** One hour of the hourly row: its time, its temperature in the unit the user picked, its icon. */
data class HourlyItem(val time: String?, val temperature: String?, val icon: String?)

/**
 * Builds the forecast tab's model from a loaded forecast and the weather news feed: current
 * conditions, alert counts and the hourly entries, temperatures in the unit the user picked; the
 * feed's meet-the-team item, first gallery and meta. Anything missing stays null.
 */
fun WeatherForecast.toForecastUiModel(isFahrenheit: Boolean, newsFeed: NewsFeed? = null): ForecastUiModel {
    val observation = currentObservation ?: current
    val today = dailyForecast?.firstOrNull()
    val currentConditions = observation?.let {
        CurrentConditionsUIModel(
            temperature = if (isFahrenheit) it.tempF else it.tempC,
            iconUrl = it.icon,
            description = it.sky ?: it.phrase,
            condition = it.sky ?: it.phrase,
            feelsLike = (if (isFahrenheit) it.feelsLikeF else it.feelsLikeC) ?: "-",
            high = (if (isFahrenheit) today?.hiTempF ?: it.hiTempF else today?.hiTempC ?: it.hiTempC) ?: "-",
            low = (if (isFahrenheit) today?.loTempF ?: it.loTempF else today?.loTempC ?: it.loTempC) ?: "-",
            windSpeed = it.windSpeed,
            windDirection = it.windAngle,
            windDescription = it.windDir,
        )
    }
    val alerts = alertsCount?.let {
        WeatherAlertsUIModel(
            weatherAlertsCount = it.generalWeatherAlertsSummary?.count ?: 0,
            weatherAlertsLink = null,
            schoolClosingsCount = it.schoolAlertSummary?.count ?: 0,
            schoolClosingsLink = null,
        )
    }
    val hourlyItems = hourly?.mapTo(ArrayList<Any>()) {
        HourlyItem(it.time, if (isFahrenheit) it.tempF else it.tempC, it.icon)
    }
    val feedItems = newsFeed?.data?.items.orEmpty()
    val gallery = feedItems.filterIsInstance<Gallery>().firstOrNull()
    val galleryUiModel = gallery?.let {
        GalleryUiModel(
            it.title.orEmpty(),
            it,
            it.slides?.mapTo(ArrayList()) { slide ->
                GallerySlideUiModel(slide.caption.orEmpty(), slide.thumbnailUrl.orEmpty())
            }
        )
    }
    return ForecastUiModel(
        currentConditionsUIModel = currentConditions,
        weatherAlerts = alerts,
        hourlyUiModels = hourlyItems,
        mapGallery = galleryUiModel,
        meetTheTeam = feedItems.filterIsInstance<MeetTheTeam>().firstOrNull(),
        meta = newsFeed?.meta,
    )
}

/** The forecast of a loaded weather result, or null while it failed or carries no data. */
fun ApiResult<WeatherForecast?>.forecastOrNull(): WeatherForecast? =
    (this as? ApiResult.Success)?.data

/** The current conditions block; nothing is drawn before they are loaded. */
@Composable
fun showCurrentConditions(locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    val model = locationModel.currentConditionsUIModel ?: return
    BasicCard(modifier = Modifier.fillMaxWidth()) {
        ConditionsLayout(model)
    }
}

/** The breaking story of the forecast, if there is one, as a titled card. */
@Composable
fun showBreakingNews(locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel? = null) {
    val article = locationModel.breakingContent ?: return
    BasicCard(modifier = Modifier.fillMaxWidth()) {
        Text(text = article.title, modifier = Modifier.padding(16.dp))
    }
}

/** The alert and school closing counts of the forecast, when it has them. */
@Composable
fun WeatherAlerts(locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel? = null) {
    val alerts = locationModel.weatherAlerts ?: return
    WeatherAlerts(alerts)
}

/**
 * The ad slot between modules. The ad views are not in the build, so the slot takes no space.
 */
@Composable
fun WeatherAd(
    modifier: Modifier = Modifier,
    forecast: ForecastUiModel,
    adType: WeatherAdType,
    isBoxed: Boolean = false
) {
}

/** The hourly entries of the forecast in a row: time, temperature. */
@Composable
fun HourlyForecast(modifier: Modifier, locationModel: ForecastUiModel, viewModel: HourlyViewModel) {
    val hourly = locationModel.hourlyUiModels?.filterIsInstance<HourlyItem>()
    if (hourly.isNullOrEmpty()) return
    BasicCard(modifier = modifier, header = {
        Text(text = stringResource(R.string.hourly), modifier = Modifier.padding(16.dp))
    }) {
        LazyRow(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            itemsIndexed(hourly) { _, item ->
                Column(
                    modifier = Modifier.width(56.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = item.time.orEmpty())
                    Text(text = item.temperature.orEmpty())
                }
            }
        }
    }
}

/**
 * The radar snapshot card. It draws over the map SDK's view, which is not in the build, so the
 * card draws nothing.
 */
@Composable
fun RadarSnapshot(modifier: Modifier, listViewModel: LocationViewModel, mapViewModel: MapViewModel) {
}

/** The map gallery of the forecast, its slides in a row under the gallery title. */
@Composable
fun MapGallery(modifier: Modifier, locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    val gallery = locationModel.mapGallery ?: return
    val slides = gallery.slides ?: return
    BasicCard(modifier = modifier, header = {
        Text(text = gallery.title, modifier = Modifier.padding(16.dp))
    }) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(slides) { index, slide ->
                GallerySlideCard(slide, index, { _, _ -> }, gallery.gallery)
            }
        }
    }
}
