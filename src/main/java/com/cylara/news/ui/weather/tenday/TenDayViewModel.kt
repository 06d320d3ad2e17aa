package com.cylara.news.ui.weather.tenday

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.PreferenceStorage
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.Observation
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The ten-day forecast of the weather tab's current forecast, as one TenDayVM per day.
 */
@HiltViewModel
class TenDayViewModel @Inject constructor(
    val preferenceStorage: PreferenceStorage
) : ViewModel() {

    private val forecasts = MutableStateFlow<List<TenDayVM>>(emptyList())
    val forecastList: StateFlow<List<TenDayVM>> = forecasts.asStateFlow()

    private var boundModel: ComposeWeatherViewModel? = null
    private var collectJob: Job? = null

    /**
     * Follows the forecast of model; binding the same model again (as recomposition does) keeps
     * the running collection.
     */
    fun bindModel(model: ComposeWeatherViewModel) {
        // Compared by identity, so a different model instance always rebinds, even one equal to
        // the current model.
        if (boundModel === model) return
        boundModel = model
        // Only the newest model may write the list, so the earlier collection stops first.
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            model.forecastFlow.collect { result ->
                if (result is ApiResult.Success) {
                    forecasts.value = toDays(result.getDataOrNull())
                }
            }
        }
    }

    fun bindWeatherViewModel(model: ComposeWeatherViewModel) = bindModel(model)

    private fun toDays(forecast: WeatherForecast?): List<TenDayVM> {
        // The unit is read on each emission, so a changed unit shows only when the forecast emits
        // again.
        val fahrenheit = preferenceStorage.isFahrenheit
        val unit = if (fahrenheit) "°F" else "°C"
        return forecast?.dailyForecast.orEmpty().map { day -> toDay(day, fahrenheit, unit) }
    }

    private fun toDay(day: Observation, fahrenheit: Boolean, unit: String): TenDayVM {
        // A missing temperature shows "-". A high of 72 shows as "72°" with no unit letter, while
        // heat index and wind chill carry it, e.g. "75°F".
        val high = (if (fahrenheit) day.hiTempF else day.hiTempC)?.let { "$it°" } ?: "-"
        val low = (if (fahrenheit) day.loTempF else day.loTempC)?.let { "$it°" } ?: "-"
        val dayPart = day.dayPart?.day
        val nightPart = day.dayPart?.night
        val dayLabel = day.dayOfWk.orEmpty()
        // The phrase wins, then the day part's long phrase, then the sky text, else an empty
        // string.
        val condition = day.phrase ?: dayPart?.wxPhraseLong ?: day.sky.orEmpty()
        val heatIndex = if (fahrenheit) dayPart?.temperatureHeatIndex else dayPart?.temperatureHeatIndexC
        // Heat index comes from the day part and wind chill from the night part.
        val windChill = if (fahrenheit) nightPart?.temperatureWindChill else nightPart?.temperatureWindChillC
        // A windAngle that does not parse as a number falls back to the day part's direction, then
        // to 0 degrees.
        return TenDayVM(
            dayLabel = dayLabel,
            title = dayLabel,
            subtitle = "$high / $low",
            summary = condition,
            narrative = dayPart?.narrative ?: nightPart?.narrative ?: condition,
            date = day.dayOfWk,
            iconUrl = day.icon,
            iconDescription = condition,
            precipitation = day.precip,
            precipitationIcon = null,
            highTemperature = high,
            lowTemperature = low,
            conditionText = condition,
            heatIndex = heatIndex?.let { "$it$unit" } ?: "-",
            windChill = windChill?.let { "$it$unit" } ?: "-",
            windDirectionDegrees = day.windAngle?.toFloatOrNull() ?: dayPart?.windDirection?.toFloat() ?: 0f,
            sunrise = day.sunrise.orEmpty(),
            sunset = day.sunset.orEmpty(),
            moonPhase = day.moonPhase,
            moonrise = day.moonrise,
            moonset = day.moonset,
            dayNarrative = dayPart?.narrative.orEmpty(),
            nightNarrative = nightPart?.narrative.orEmpty(),
            adMeta = null,
            conditions = listOfNotNull(
                day.windSpeed?.let {
                    // This tile appears only with a wind speed. Its title is null when no wind
                    // direction is known.
                    TenDayConditionVM(
                        title = day.windDir,
                        iconResId = R.drawable.ic_wind,
                        annotatedLabel = AnnotatedString(it),
                        conditionType = Condition.CONDTYPE_WIND
                    )
                },
                day.humidity?.let {
                    // The humidity number gets a percent sign, e.g. 64 shows as "64%".
                    TenDayConditionVM(
                        title = null,
                        iconResId = R.drawable.ic_humidity,
                        annotatedLabel = AnnotatedString("$it%"),
                        conditionType = Condition.CONDTYPE_HUMIDITY
                    )
                },
                day.sunrise?.let {
                    // This tile appears only when sunrise is known. The sunset rides along as its
                    // description and may be null.
                    TenDayConditionVM(
                        title = null,
                        iconResId = R.drawable.sunrise,
                        annotatedLabel = AnnotatedString(it),
                        description = day.sunset,
                        conditionType = Condition.CONDTYPE_SUNSET
                    )
                },
            ),
        )
    }
}
