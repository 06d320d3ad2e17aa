package com.cylara.news.ui.locations

/**
 * Enum representing different types of alerts.
 */
enum class Alert {
    /**
     * The order of declaration fixes each constant's ordinal value.
     */
    SEVERE_WEATHER,
    LIGHTNING,
    PRECIPITATION,
    STATION_ALERTS
}
