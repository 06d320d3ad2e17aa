package com.cylara.news.widget.small

import dagger.hilt.android.AndroidEntryPoint

/**
 * The weather widget in its small size: current conditions only.
 */
@AndroidEntryPoint
class WeatherAppSmallWidgetProvider : Hilt_WeatherAppSmallWidgetProvider()
