/*
 * Names the settings sub-screen that a Settings route can open.
 */
package com.cylara.news.weather.navigation

enum class WeatherSettingsDetail { Reorder, Units, Locations, Alerts, WeatherOnboarding }
