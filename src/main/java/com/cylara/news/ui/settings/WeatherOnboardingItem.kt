/*
 * Holds resource IDs for one onboarding page's image, title and description.
 */
package com.cylara.news.ui.settings

data class WeatherOnboardingItem(
    val drawableId: Int,
    val title: Int,
    val description: Int
)
