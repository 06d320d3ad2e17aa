/*
 * Callable composable that draws one hour's graph cell, choosing by type: 0 gives the feels-like
 * item and any other value the humidity item, each built from both lists and the index.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.runtime.Composable
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import java.util.ArrayList

internal class GraphContentLambda(
    private val uiList: ArrayList<HourlyUiModel>,
    private val forecastList: ArrayList<HourlyUiModel>,
    private val type: Int,
) {
    @Composable
    operator fun invoke(index: Int, uiModel: HourlyUiModel) = when (type) {
        0 -> FeelsLikeGraphItem(uiList, forecastList, index)
        else -> HumidityGraphItem(uiList, forecastList, index)
    }
}
