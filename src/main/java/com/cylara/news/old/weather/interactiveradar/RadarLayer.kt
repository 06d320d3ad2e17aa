/*
 * Declares RadarLayer, an empty class with only an empty companion object.
 */
package com.cylara.news.old.weather.interactiveradar

class RadarLayer {
    companion object
}
