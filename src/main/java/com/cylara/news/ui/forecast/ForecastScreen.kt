/*
 * Turns a loaded weather forecast, plus an optional news feed, into one ForecastUiModel, and
 * provides the composables that draw each module of the forecast tab from it. The temperature unit
 * is applied once, during mapping, so the composables only show strings that are already chosen.
 * Each composable returns early when its part of the model is null or empty, so only modules whose
 * data arrived are drawn. Taps are forwarded to view models, to article deep links, or to
 * navigation to the weather home.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.identity.CrossAppDefinitions
import com.cylara.news.network.ApiResult
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.State
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.LocalPluginLanding
import com.cylara.news.ui.WEATHER_HOME_ROUTE
import com.cylara.news.ui.weather.video.VideoUiModel
import com.cylara.news.utils.WeatherAdUtils
import com.cylara.news.weather.navigation.WeatherTab
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.GallerySlideCard
import com.cylara.news.ui.compose.NbcAdViewComposable
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.forecast.hourly.HourlyForecastCard
import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel
import com.cylara.news.ui.weather.currentcondition.ConditionsCard
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Builds the forecast tab's model from a loaded forecast and the weather news feed: current
 * conditions, alert counts and the hourly entries, temperatures in the unit the user picked; the
 * feed's meet-the-team item, first gallery, first video (the video forecast), first breaking
 * story and meta, the video and the story as the app's [articleMapper] cards them. Anything
 * missing stays null.
 */
fun WeatherForecast.toForecastUiModel(
    isFahrenheit: Boolean,
    newsFeed: NewsFeed? = null,
    articleMapper: IArticleMapper? = null
): ForecastUiModel {
    // The current observation is preferred and current is the fallback. When both are null, there
    // is no conditions model and no card.
    val observation = currentObservation ?: current
    val today = dailyForecast?.firstOrNull()
    // High and low come from today's daily entry first, then from the observation, then "-".
    // Example: in Fahrenheit, with today.hiTempF null and an observation hiTempF of "72", the high
    // is "72".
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
    // Missing summaries count as 0, and the links stay null when weatherLinks is absent. Without
    // alertsCount there is no alerts model at all.
    val alerts = alertsCount?.let {
        WeatherAlertsUIModel(
            weatherAlertsCount = it.generalWeatherAlertsSummary?.count ?: 0,
            weatherAlertsLink = weatherLinks?.weatherAlerts,
            schoolClosingsCount = it.schoolAlertSummary?.count ?: 0,
            schoolClosingsLink = weatherLinks?.schoolClosings,
        )
    }
    // Each hour's details (feels-like, wind, UV, precipitation, humidity, date) are its hourly_forecast entry.
    val hourlyItems = hourly?.mapIndexedTo(ArrayList<Any>()) { index, hour ->
        val detail = hourlyForecast?.getOrNull(index)
        // Each hourly entry is paired with hourly_forecast by index. When that list is shorter,
        // the detail is null and the defaults apply: UV 0, precipitation 0, feels-like 0f, wind
        // "0" and humidity 0.
        val uv = detail?.uvIndex ?: 0
        // Non-numeric precipitation reads as 0. Example: "30" gives "30%" at full alpha, while "0"
        // or a missing value gives "0%" at 0.4 alpha, which dims the icon.
        val precip = detail?.precip?.toIntOrNull() ?: 0
        // Only index 0 is marked as the first hour. The items are collected as ArrayList<Any>, so
        // HourlyForecast filters them back to HourlyUiModel.
        HourlyUiModel(
            hourLabel = hour.time.orEmpty(), isFirstHour = index == 0, date = detail?.time?.getLocalDate().orEmpty(),
            conditionIconUrl = hour.icon, conditionDescription = detail?.phrase.orEmpty(),
            temperature = (if (isFahrenheit) hour.tempF else hour.tempC).orEmpty(),
            precipitationChance = "$precip%", precipitationIconRes = R.drawable.ic_grain,
            precipitationAlpha = if (precip > 0) 1f else 0.4f,
            feelsLike = (if (isFahrenheit) detail?.feelsLikeF else detail?.feelsLikeC)?.toFloatOrNull() ?: 0f,
            windSpeed = detail?.windSpeed ?: "0", windAngle = detail?.windAngle ?: "0",
            windSpokenText = "${hour.time.orEmpty()} ${detail?.windSpeed.orEmpty()} ${detail?.windDir.orEmpty()}",
            uvIndex = uv.toString(), uvLevelLabelRes = uvLevel(uv).first, uvIconRes = R.drawable.ic_uv_index,
            uvTintColorRes = uvLevel(uv).second,
            humidity = detail?.humidity?.toIntOrNull() ?: 0
        )
    }
    // Without a feed this list is empty, so the gallery, video, breaking story and meet-the-team
    // item all stay null. meta is null in that case too.
    val feedItems = newsFeed?.data?.items.orEmpty()
    val gallery = feedItems.filterIsInstance<Gallery>().firstOrNull()
    val galleryUiModel = gallery?.let {
        // A gallery whose slides are null keeps null slides, and MapGallery then draws nothing.
        GalleryUiModel(
            it.title.orEmpty(),
            it,
            it.slides?.mapTo(ArrayList()) { slide ->
                GallerySlideUiModel(slide.caption.orEmpty(), slide.thumbnailUrl.orEmpty())
            }
        )
    }
    val video = feedItems.filterIsInstance<Video>().firstOrNull()
    // The video card needs articleMapper. Without a mapper there is no video forecast even when
    // the feed has a video. The original Video is kept as the last argument.
    val videoForecast = video?.let { articleMapper?.mapPost(it) }?.let {
        VideoUiModel(it.title, it.timeStamp, it.url, it.eyebrow, it.thumbnailImage, it.largeImage, it.formattedLength, video)
    }
    // Only posts whose state is BREAKING or BREAKING_WITH_EYEBROW qualify, and the first in feed
    // order wins. Its card also needs articleMapper.
    val breaking = feedItems.filterIsInstance<Post>()
        .firstOrNull { it.attributes?.state == State.BREAKING || it.attributes?.state == State.BREAKING_WITH_EYEBROW }
    return ForecastUiModel(
        currentConditionsUIModel = currentConditions,
        weatherAlerts = alerts,
        hourlyUiModels = hourlyItems,
        videoForecast = videoForecast,
        breakingContent = breaking?.let { articleMapper?.mapPost(it) },
        mapGallery = galleryUiModel,
        meetTheTeam = feedItems.filterIsInstance<MeetTheTeam>().firstOrNull(),
        meta = newsFeed?.meta,
    )
}

/** The forecast of a loaded weather result, or null while it failed or carries no data. */
fun ApiResult<WeatherForecast?>.forecastOrNull(): WeatherForecast? =
    (this as? ApiResult.Success)?.data

/**
 * The current conditions card; nothing is drawn before they are loaded. Its "Full forecast" opens
 * the ten-day page.
 */
@Composable
fun showCurrentConditions(locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    // Returns before drawing anything while there is no conditions model.
    val model = locationModel.currentConditionsUIModel ?: return
    ConditionsCard(model) { viewModel.seeMore() }
}

/** The breaking story of the forecast, if there is one, as its card; a tap opens the story. */
@Composable
fun showBreakingNews(locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    val article = locationModel.breakingContent ?: return
    // When the card reports a null activity, the tap does nothing; otherwise the article opens
    // through the view model's custom tab controller.
    BreakingNewsCard(article) { activity ->
        activity?.let { AppDeepLinkHelper.openArticle(it, viewModel.customTabServiceController, article) }
    }
}

/** The alert and school closing counts of the forecast, when it has them. */
@Composable
fun WeatherAlerts(locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel? = null) {
    val alerts = locationModel.weatherAlerts ?: return
    // Calls the overload that takes the alerts model directly.
    WeatherAlerts(alerts)
}

/**
 * The ad slot between modules: the weather page's ad of [adType], for the page its feed's meta
 * names; none without the meta.
 */
@Composable
fun WeatherAd(
    modifier: Modifier = Modifier,
    forecast: ForecastUiModel,
    adType: WeatherAdType,
    isBoxed: Boolean = false
) {
    // Without feed meta, the ad cannot be built, so no slot is drawn.
    val meta = forecast.meta ?: return
    NbcAdViewComposable(modifier, WeatherAdUtils.buildWeatherAd(adType, meta, isBoxed))
}

/** The hourly graphs of the forecast, the one picked by its pill shown. */
@Composable
fun HourlyForecast(modifier: Modifier, locationModel: ForecastUiModel, viewModel: HourlyViewModel) {
    // Entries that are not HourlyUiModel are dropped. A null or empty result draws nothing.
    val hourly = locationModel.hourlyUiModels?.filterIsInstance<HourlyUiModel>()
    if (hourly.isNullOrEmpty()) return
    // The list is copied into a new ArrayList. The selected graph comes from the view model's
    // graphType, and the pill's choice is written back there.
    HourlyForecastCard(modifier, ArrayList(hourly), viewModel.graphType.value, rememberLazyListState()) {
        viewModel.graphType.value = it
    }
}

/** The UV index's level (its label) and colour: low up to 2, moderate to 5, high to 7, very high to 10, else extreme. */
private fun uvLevel(uv: Int): Pair<Int, Int> = when {
    // Bands are inclusive at their upper end: 2 is low, 6 is high, 10 is very high, 11 is extreme,
    // and any negative value is low.
    uv <= 2 -> R.string.uv_low to R.color.uv_low
    uv <= 5 -> R.string.uv_moderate to R.color.uv_moderate
    uv <= 7 -> R.string.uv_high to R.color.uv_high
    uv <= 10 -> R.string.uv_very_high to R.color.uv_very_high
    else -> R.string.uv_extreme to R.color.uv_extreme
}

/**
 * The radar snapshot card: the map around the location whose forecast is shown. A tap opens the
 * weather home on its radar tab.
 */
@Composable
fun RadarSnapshot(modifier: Modifier, listViewModel: LocationViewModel, mapViewModel: MapViewModel) {
    // Navigation goes through the plugin landing's controller, not a controller created here.
    val navController = LocalPluginLanding.current
    RadarSnapShot(listViewModel, modifier, stringResource(R.string.live_radar), arrayListOf<Any>()) {
        // Fills the route's "{filter}" placeholder with the radar tab's value, then records the
        // open-radar action.
        navController.navigate(WEATHER_HOME_ROUTE.replace("{filter}", WeatherTab.RADAR.value))
        mapViewModel.trackAction(ActionModule.RADAR_MAP_DETAILS, WeatherActionName.OPEN_RADAR, "weather", false)
    }
}

/** The map gallery of the forecast, its slides in a row under the gallery title. */
@Composable
fun MapGallery(modifier: Modifier, locationModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    val gallery = locationModel.mapGallery ?: return
    // Draws nothing when either the gallery or its slides are missing.
    val slides = gallery.slides ?: return
    val context = LocalContext.current
    // A tap opens the gallery at the tapped slide.
    val onSlideClick = remember(context) { CrossAppDefinitions(context, 1) }
    BasicCard(modifier = modifier, header = {
        Text(text = gallery.title, modifier = Modifier.padding(16.dp), color = colorResource(R.color.labelColorPrimary))
    }) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each slide card receives its index, so a tap reports the position of the tapped
            // slide.
            itemsIndexed(slides) { index, slide ->
                GallerySlideCard(slide, index, { position, post -> onSlideClick(position, post as Any) }, gallery.gallery)
            }
        }
    }
}
