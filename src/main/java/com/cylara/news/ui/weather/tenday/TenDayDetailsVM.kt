/*
 * Pairs a forecast with its condition entries and copies the forecast's upper-cased title, its
 * subtitle and its summary once at construction.
 */
package com.cylara.news.ui.weather.tenday

/**
 * Content container for 10 Day Details.
 */
public data class TenDayDetailsVM(
    public val forecast: TenDayVM,
    public val conditions: List<TenDayConditionVM>,
) {
    public val upperTitle: String = forecast.title.uppercase()

    public val subtitle: String = forecast.subtitle

    public val summary: String = forecast.summary
}
