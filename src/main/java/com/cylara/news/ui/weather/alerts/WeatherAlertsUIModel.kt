/*
 * Holds weather alert and school closing counts, each with an optional link.
 */
package com.cylara.news.ui.weather.alerts

data class WeatherAlertsUIModel(
    val weatherAlertsCount: Int,
    val weatherAlertsLink: String?,
    val schoolClosingsCount: Int,
    val schoolClosingsLink: String?,
) {
    companion object
}
