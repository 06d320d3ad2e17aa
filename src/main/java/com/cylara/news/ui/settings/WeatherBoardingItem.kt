/*
 * Defines five onboarding pages, for weather, reordering, location, alerts and radar. Each pairs a
 * drawable with title and description string resources. The radar page takes its title from the
 * layer_radar string, not from an onboarding-specific title.
 */
package com.cylara.news.ui.settings

import com.veldato.nbcots.nbcwashington.android.R

val onboardingItems = listOf(
    WeatherOnboardingItem(
        R.drawable.ic_weather_onboarding,
        R.string.weather_onboarding_title,
        R.string.weather_onboarding_description
    ),
    WeatherOnboardingItem(
        R.drawable.ic_reorder_onboarding,
        R.string.reorder_onboarding_title,
        R.string.reorder_onboarding_description
    ),
    WeatherOnboardingItem(
        R.drawable.ic_onboarding_location,
        R.string.location_onboarding_title,
        R.string.location_onboarding_description
    ),
    WeatherOnboardingItem(
        R.drawable.ic_alerts_onboarding,
        R.string.alerts_onboarding_title,
        R.string.alerts_onboarding_description
    ),
    WeatherOnboardingItem(
        R.drawable.ic_radar_onboarding,
        R.string.layer_radar,
        R.string.radar_onboarding_description
    )
)
