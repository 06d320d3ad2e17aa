package com.cylara.news.ui.weather.hourly

/**
 * One hour of the hourly graphs: [hourLabel] the hour's label, [isFirstHour] whether it is the
 * first hour, [date] its date for the sticky header; conditions: the icon at [conditionIconUrl]
 * with its description [conditionDescription], [temperature], chance of precipitation
 * [precipitationChance] with its drawable [precipitationIconRes] and alpha [precipitationAlpha];
 * feels-like temperature [feelsLike]; wind: speed [windSpeed], angle [windAngle], and
 * [windSpokenText], the hour's spoken label on the wind graph; UV: index [uvIndex], the string
 * resource of its level [uvLevelLabelRes], drawable [uvIconRes] tinted with the colour resource
 * [uvTintColorRes]; relative [humidity] in percent.
 */
data class HourlyUiModel(
    val hourLabel: String,
    val isFirstHour: Boolean,
    val date: String,
    val conditionIconUrl: String?,
    val conditionDescription: String,
    val temperature: String,
    val precipitationChance: String,
    val precipitationIconRes: Int,
    val precipitationAlpha: Float,
    val feelsLike: Float,
    val windSpeed: String,
    val windAngle: String,
    val windSpokenText: String,
    val uvIndex: String,
    val uvLevelLabelRes: Int,
    val uvIconRes: Int,
    val uvTintColorRes: Int,
    val humidity: Int,
)
