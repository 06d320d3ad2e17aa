package com.cylara.news.ui.weather.tenday

import androidx.annotation.DrawableRes
import com.cylara.news.network.model.Meta

/**
 * One day of the ten-day forecast, as the ten-day card, the day rows and the details pager show
 * it. Temperatures are already formatted in the chosen unit.
 */
data class TenDayVM(
    val dayLabel: String,
    val title: String,
    val subtitle: String,
    val summary: String,
    val narrative: String,
    val date: String?,
    val iconUrl: String?,
    val iconDescription: String?,
    val precipitation: String?,
    @DrawableRes val precipitationIcon: Int?,
    val highTemperature: String,
    val lowTemperature: String,
    val conditionText: String,
    val heatIndex: String,
    val windChill: String,
    val windDirectionDegrees: Float,
    val sunrise: String,
    val sunset: String,
    val moonPhase: String?,
    val moonrise: String?,
    val moonset: String?,
    val dayNarrative: String,
    val nightNarrative: String,
    val adMeta: Meta?,
    /** The condition tiles of the day's details page. */
    val conditions: List<TenDayConditionVM> = emptyList(),
) {
    /**
     * Spoken for the whole day row.
     */
    val contentDescription: String
        get() = listOf(dayLabel, conditionText, highTemperature, lowTemperature)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
}
