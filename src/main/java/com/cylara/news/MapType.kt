package com.cylara.news

import androidx.annotation.StringRes
import com.cylara.news.analytics.adobe.WeatherActionName
import com.veldato.nbcots.nbcwashington.android.R
import com.wsi.mapsdk.map.WSIMapType

/** The radar's base map: id is what the preferences store, actionName what analytics reports. */
enum class MapType(
    val id: String,
    @StringRes val labelRes: Int,
    val actionName: WeatherActionName,
    val wsiMapType: WSIMapType
) {
    /**
     * The ids are stored in preferences. Renaming one makes stored choices of it fall back to
     * LIGHT through fromId.
     */
    LIGHT("light", R.string.map_type_light, WeatherActionName.LIGHT, WSIMapType.LIGHT),
    DARK("dark", R.string.map_type_dark, WeatherActionName.DARK, WSIMapType.DARK),
    SATELLITE("satellite", R.string.map_type_satellite, WeatherActionName.SATELLITE, WSIMapType.SATELLITE);

    companion object {
        /** The stored id's type; an unknown or missing id gives the light map. */
        fun fromId(id: String?): MapType = entries.firstOrNull { it.id == id } ?: LIGHT
    }
}
