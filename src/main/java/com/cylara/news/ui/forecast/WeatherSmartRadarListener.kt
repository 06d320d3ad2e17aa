/*
 * Handles the map SDK's smart radar callbacks and chooses a marker icon for each radar site from
 * the Radars list passed in. onSetMarker matches a site's identifier against that list and sets
 * either a mobile or a fixed radar icon. The status and marker-info callbacks only write debug
 * logs.
 */
package com.cylara.news.ui.forecast

import android.content.Context
import com.cylara.news.network.model.config.Radars
import com.veldato.nbcots.nbcwashington.android.R
import com.weather.pangea.model.overlay.Anchor
import com.weather.pangea.model.overlay.IconBuilder
import com.wsi.mapsdk.map.WSIMap
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.markers.WSIMarkerView
import com.wsi.mapsdk.radar.RadarStatus
import com.wsi.mapsdk.radar.SmartRadarManager
import com.wsi.mapsdk.radar.StatusMsg
import timber.log.Timber

class WeatherSmartRadarListener(
    private val context: Context,
    private val radars: ArrayList<Radars>?
) : SmartRadarManager.OnSmartRadarListener {

    override fun onShowMarkers(
        smartRadarManager: SmartRadarManager,
        wsiMap: WSIMap,
    ): Boolean {
        return true
    }

    override fun onSetMarker(
        marker: WSIMarkerView,
        radarStatus: RadarStatus,
        isNearest: Boolean,
        isSlowUpdate: Boolean,
    ): Boolean {
        // Offline radars return false straight away and get no icon.
        if (!radarStatus.isOnline) {
            return false
        }

        var iconRes = 0
        val site = radarStatus.site
        // Identifiers match case-insensitively, and the first match wins. A null list or no match
        // leaves iconRes at 0, so the marker's icon is left unchanged, but true is still returned.
        val station = radars?.firstOrNull { radar ->
            radar.identifier.equals(site, ignoreCase = true)
        }

        // Mobile radars get the storm ranger pin, all others the fixed radar icon
        if (station != null) {
            // The type check ignores case, and a null type falls through to the fixed radar icon.
            iconRes = if ("mobile".equals(station.type, ignoreCase = true)) {
                R.drawable.ic_storm_ranger_pin
            } else {
                R.drawable.ic_fixedradar_app_icon
            }
        }

        if (iconRes != 0) {
            val iconDrawable = context.getDrawable(iconRes)

            if (iconDrawable != null) {
                val iconBuilder = IconBuilder(iconDrawable)
                // A center anchor centers the icon on the marker's position.
                iconBuilder.setAnchor(Anchor.CENTER)
                marker.setIcon(iconBuilder.build())
            }
        }
        return true
    }

    override fun onStatusLoaded(radarStatus: Collection<RadarStatus>) {
        Timber.d("onStatusLoaded: $radarStatus")
    }

    override fun onStatusChanged(radarStatus: Collection<RadarStatus>) {
        Timber.d("onStatusChanged: $radarStatus")
    }

    override fun onStatusError(statusMsg: StatusMsg) {
        Timber.d("onStatusError: $statusMsg")
    }

    override fun onShowMarkerInfo(wsiMapView: WSIMapView, marker: WSIMarkerView, serial: Int) {
        Timber.d("onShowMarkerInfo: ${wsiMapView.wsiMap.activeRasterLayer}")
    }

}
