/*
 * Lists the weather screen modules, each tying a configuration name to a title string, an
 * analytics action, a preview image and whether users may reorder it. fromModuleNames turns a list
 * of configured names into modules in the same order. Only CURRENT_CONDITIONS is fixed in place.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.analytics.adobe.WeatherActionName
import com.veldato.nbcots.nbcwashington.android.R

enum class WeatherModule(
    val moduleName: String,
    val displayName: Int,
    val trackingName: WeatherActionName,
    val layoutImage: Int,
    val isReorderable: Boolean = true
) {
    CURRENT_CONDITIONS(
        moduleName = "",
        displayName = R.string.current_condition_title,
        trackingName = WeatherActionName.EMPTY,
        layoutImage = R.drawable.ic_current_condition_layout,
        isReorderable = false
    ),
    HOURLY_FORECAST(
        moduleName = "hourlyForecast",
        displayName = R.string.hourly,
        trackingName = WeatherActionName.HOURLY,
        layoutImage = R.drawable.ic_hourly_layout
    ),
    VIDEO_FORECAST(
        moduleName = "videoForecast",
        displayName = R.string.video_forecast,
        trackingName = WeatherActionName.VIDEO,
        layoutImage = R.drawable.ic_video_forecast_layout
    ),
    INTERACTIVE_RADAR(
        moduleName = "interactiveRadar",
        displayName = R.string.layer_radar,
        trackingName = WeatherActionName.RADAR,
        layoutImage = R.drawable.ic_radar_layout
    ),
    TEN_DAY_FORECAST(
        moduleName = "tenDayForecast",
        displayName = R.string.ten_day_forecast_lbl,
        trackingName = WeatherActionName.TEN_DAY,
        layoutImage = R.drawable.ic_tenday_layout
    ),
    /**
     * GALLERY is matched by the name weatherMaps, not by its constant name.
     */
    GALLERY(
        moduleName = "weatherMaps",
        displayName = R.string.weather_map_title,
        trackingName = WeatherActionName.MAPS,
        layoutImage = R.drawable.ic_map_gallery_layout
    ),
    MEET_THE_TEAM(
        moduleName = "meetTheTeam",
        displayName = R.string.meet_the_team_title,
        trackingName = WeatherActionName.METS,
        layoutImage = R.drawable.ic_meet_the_team_layout
    );

    /**
     * Matching is exact and case-sensitive, and it keeps input order and duplicates. A null list
     * gives an empty list. For example, ["tenDayForecast", "radar", "hourlyForecast"] yields
     * [TEN_DAY_FORECAST, HOURLY_FORECAST].
     */
    companion object {
        // Unknown module names are skipped
        fun fromModuleNames(moduleNames: List<String>?): List<WeatherModule> =
            moduleNames?.mapNotNull { moduleName ->
                entries.firstOrNull { module -> module.moduleName == moduleName }
            } ?: listOf()
    }

}
