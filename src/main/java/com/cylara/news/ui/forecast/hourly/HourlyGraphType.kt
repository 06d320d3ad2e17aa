/*
 * Defines the five hourly graph types. Each one carries its pill label string, its icon drawable,
 * a short code and its analytics action name, and declaration order sets the pill order.
 */
package com.cylara.news.ui.forecast.hourly

import com.cylara.news.analytics.adobe.WeatherActionName
import com.veldato.nbcots.nbcwashington.android.R

enum class HourlyGraphType(
    val labelResId: Int,
    val icon: Int,
    private val value: String,
    val trackingName: WeatherActionName
) {
    TEMP_PRECIP(R.string.conditions, R.drawable.ic_conditions, "T_P", WeatherActionName.CONDITIONS),
    TEMP_FEELS_LIKE(
        R.string.feels_like_pill,
        R.drawable.ic_feels_like,
        "T_F",
        WeatherActionName.FEELS_LIKE
    ),
    TEMP_HUMIDITY(R.string.humidity, R.drawable.ic_humidity, "T_H", WeatherActionName.HUMIDITY),
    WIND(R.string.wind, R.drawable.ic_wind, "W", WeatherActionName.WIND),
    UV_INDEX(R.string.uv_index, R.drawable.ic_uv_index, "UV", WeatherActionName.UV_INDEX);

    /**
     * Gives the short code instead of the enum name, so string conversion of TEMP_PRECIP yields
     * "T_P".
     */
    override fun toString(): String = value
}
