/*
 * Configures a WSI map view once it reports ready. Only when the view is ready and authorized does
 * it set two map settings from disableInteraction, attach the click handler, push geo overlays and
 * raster layer state from the given states, hook up a smart-radar listener, and finally notify
 * readyCallback. If either check fails, nothing happens, and readyCallback is not called.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.criteo.publisher.d
import com.wsi.mapsdk.map.OnWSIMapViewReadyCallback
import com.wsi.mapsdk.map.WSIMapView

class RadarMapReadyCallback(
    val mapState: State<Any?>,
    val listeners: ArrayList<Any?>,
    val readyCallback: OnWSIMapViewReadyCallback?,
    val disableInteraction: Boolean,
    val onMapClick: () -> Unit,
    val centerState: State<Any?>,
    val radarKey: String,
    val zoomState: State<Any?>,
    val readyFlag: MutableState<Boolean>,
) : (WSIMapView) -> Unit {

    override fun invoke(mapView: WSIMapView) {
        if (mapView.isReady && WSIMapView.isAuthorized()) {
            mapView.wsiMap.mapSettings.apply {
                n = !disableInteraction
                m = !disableInteraction
            }
            mapView.setOnClickListener(d(onMapClick, 8))
            updateGeoOverlays(mapState, mapView)
            val smartRadarManager = mapView.smartRadarManager
            // Without a smart-radar manager, only the listener step is skipped; the raster layer
            // update and the ready callback still run.
            if (smartRadarManager != null) {
                val weatherSmartRadarListener = WeatherSmartRadarListener(
                    mapView.context,
                    listeners,
                )
                smartRadarManager.setOnSmartRadarListener(weatherSmartRadarListener)
            }
            updateRasterLayer(
                tileUrlTemplate = centerState,
                geoBiasHeading = radarKey,
                zoomLevel = zoomState,
                isMapReady = readyFlag,
                mapView = mapView,
            )
            // readyCallback runs last, after every configuration step above has been applied.
            readyCallback?.onMapReady(mapView)
        }
    }
}
