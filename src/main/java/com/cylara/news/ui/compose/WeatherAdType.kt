/*
 * Lists the two kinds of weather ad: banner and box.
 */
package com.cylara.news.ui.compose

enum class WeatherAdType {
    BANNER_AD, BOX_AD
}
