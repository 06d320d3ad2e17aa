package com.cylara.news.ui.weather.currentcondition

import androidx.compose.ui.graphics.Color

/**
 * The current conditions of a location as the current-conditions card shows them: display
 * strings, the condition icon, the card's gradient colours and the next sun event.
 */
data class CurrentConditionsUIModel(
    val temperature: String? = null,
    val iconUrl: String? = null,
    val description: String? = null,
    val condition: String? = null,
    val feelsLike: String = "-",
    val high: String = "-",
    val low: String = "-",
    val windSpeed: String? = null,
    val windDirection: String? = null,
    val windDescription: String? = null,
    val sunTime: String? = null,
    val isSunrise: Boolean = true,
    val sunIcon: Int = 0,
    /** The card's gradient, behind its white texts: a day sky's blues (the served conditions name no colours). */
    val gradientColors: List<Color> = listOf(Color(0xFF1565C0), Color(0xFF0D47A1))
)
