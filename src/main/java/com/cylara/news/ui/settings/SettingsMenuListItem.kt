/*
 * Holds the data for one settings menu row, made Parcelable through @Parcelize so it can be
 * written to a Parcel.
 */
package com.cylara.news.ui.settings

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.weather.navigation.WeatherSettingsDetail

import kotlinx.parcelize.Parcelize

/**
 * selected drives the row highlight, and detail drives filtering, the badge and the divider.
 */
@Parcelize
data class SettingsMenuListItem(
    @StringRes val title: Int,
    @DrawableRes val drawableId: Int,
    val detail: WeatherSettingsDetail,
    val trackingName: WeatherActionName,
    val selected: Boolean,
) : Parcelable
