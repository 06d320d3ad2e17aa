/*
 * Defines the three tabs of the map settings panel. Each tab pairs a drawable icon and a string
 * label resource with a WeatherActionName kept for tracking.
 */
package com.cylara.news.weather.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylara.news.analytics.adobe.WeatherActionName
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The declaration order fixes the ordinals and the entries order: Layers, Overlays, Settings.
 */
enum class MapSettingsTab(
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
    val trackingName: WeatherActionName
) {
    Layers(iconResId = R.drawable.ic_layers, labelResId = R.string.layers, trackingName = WeatherActionName.LAYERS),
    Overlays(iconResId = R.drawable.ic_overlays,  labelResId = R.string.overlays, trackingName = WeatherActionName.OVERLAYS),
    Settings(iconResId = R.drawable.ic_tab_map_settings, labelResId = R.string.settings, trackingName = WeatherActionName.SETTINGS)
}
