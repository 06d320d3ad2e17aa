package com.cylara.news.widget.medium

import dagger.hilt.android.AndroidEntryPoint

/**
 * The weather widget in its medium size: current conditions and the daily forecast.
 */
@AndroidEntryPoint
class WeatherAppMediumWidgetProvider : Hilt_WeatherAppMediumWidgetProvider()
