package com.cylara.news.utils

import com.cylara.news.network.model.Meta
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.model.Ads

/** Builds the weather pages' ad slots. */
object WeatherAdUtils {
    /**
     * The slot of adType for the page that meta describes: the page's path is the ad unit and the
     * targeted path; a boxed slot is marked in its extra information.
     */
    fun buildWeatherAd(adType: WeatherAdType, meta: Meta, isBoxed: Boolean): Ads =
        Ads(adUnitId = meta.path, extraInfo = if (isBoxed) "${adType.name}:boxed" else adType.name).apply {
            // meta.path serves as both the ad unit id and the targeted path. A boxed slot's extra
            // information is the type name plus ":boxed".
            setPath(meta.path)
        }
}
