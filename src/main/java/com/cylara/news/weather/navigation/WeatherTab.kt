/*
 * Lists the weather tabs, each with a lowercase string value.
 */
package com.cylara.news.weather.navigation

enum class WeatherTab(val value: String) {

    FORECAST("forecast"),
    RADAR("radar")
}
