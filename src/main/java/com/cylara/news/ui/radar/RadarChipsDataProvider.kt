package com.cylara.news.ui.radar

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.weather.navigation.MapSettingsTab
import com.veldato.nbcots.nbcwashington.android.R

// Sample chips for Compose previews
class RadarChipsDataProvider : CollectionPreviewParameterProvider<RadarChipInfo>(
    listOf(
        RadarChipInfo(R.drawable.ic_categories, labelResId = R.string.categories, trackingName = WeatherActionName.Categories),
        RadarChipInfo(R.drawable.ic_warn, labelResId = R.string.wx_root_svrwx, trackingName = WeatherActionName.Severe, tab = MapSettingsTab.WARNINGS, highlight = true),
        RadarChipInfo(R.drawable.ic_rain_lightning, labelResId = R.string.categories, subLabelText = "rain", trackingName = WeatherActionName.RainFall, tab = MapSettingsTab.RAIN_FALL),
    )
)
