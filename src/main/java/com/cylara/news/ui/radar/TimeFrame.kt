/*
 * Defines the three radar time windows. Each constant carries the icon, label and width resources
 * that TimeFrameToggle uses, plus the analytics action name for that window.
 */
package com.cylara.news.ui.radar

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.cylara.news.analytics.adobe.WeatherActionName
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Declaration order sets the left-to-right order of the toggles in TimeFrameSelector.
 */
enum class TimeFrame(
    @param:DrawableRes val iconResId: Int,
    @param:StringRes val labelResId: Int,
    @param:DimenRes val widthResId: Int,
    val trackingValue: WeatherActionName
) {
    PAST(
        R.drawable.ic_radar_past,
        R.string.past,
        R.dimen.radar_scrubber_past_width,
        WeatherActionName.PAST_1_HR,
    ),
    BOTH(
        R.drawable.ic_radar_both,
        R.string.both,
        R.dimen.radar_scrubber_both_width,
        WeatherActionName.BOTH,
    ),
    FUTURE(
        R.drawable.ic_radar_future,
        R.string.future,
        R.dimen.radar_scrubber_future_width,
        WeatherActionName.FUTURE_6_HRS,
    )
}
