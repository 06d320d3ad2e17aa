/*
 * Gives previews of hourly graph data an empty sequence, so it provides no parameter values.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.ui.weather.hourly.HourlyUiModel

class HourlyGraphDataProvider : PreviewParameterProvider<List<HourlyUiModel>> {
    override val values: Sequence<List<HourlyUiModel>>
        get() = emptySequence()
}
