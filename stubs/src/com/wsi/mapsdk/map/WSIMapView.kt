// Stand-in for the radar map SDK's map view and map (not served by the registry; a renderer is not
// rebuilt): only the members the app calls. The view draws a plain map area; the map keeps the map
// type, the SDK's raster layers (each with its animation frames over the loop the layer offers),
// the active layer, its transparency and frame, the geo overlays turned on, the camera and the markers.
package com.wsi.mapsdk.map

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import com.weather.pangea.map.camera.CameraPosition
import com.wsi.mapsdk.markers.WSIMarkerView

open class WSIMapLayer(val name: String)

/**
 * A raster product: its frames run from [pastMillis] before now to [futureMillis] after it, one
 * each [stepMillis].
 */
class WSIMapRasterLayer(name: String, val stepMillis: Long, val pastMillis: Long, val futureMillis: Long) :
    WSIMapLayer(name) {

    /** The frame times of the loop in [mode], oldest first; empty where the layer has no such frames. */
    fun loopTimes(mode: WSIMapTimeDisplayMode, now: Long = System.currentTimeMillis()): List<Long> {
        if ((mode == WSIMapTimeDisplayMode.PAST && pastMillis == 0L) ||
            (mode == WSIMapTimeDisplayMode.FUTURE && futureMillis == 0L)
        ) return emptyList()
        val nowFrame = now - now % stepMillis
        val from = if (mode == WSIMapTimeDisplayMode.FUTURE) nowFrame else nowFrame - pastMillis
        val to = if (mode == WSIMapTimeDisplayMode.PAST) nowFrame else nowFrame + futureMillis
        return (from..to step stepMillis).toList()
    }
}

enum class WSIMapTimeDisplayMode { PAST, PAST_FUTURE, FUTURE }

class WSIMapGeoOverlay(name: String) : WSIMapLayer(name) {
    var isOn = false
        private set

    fun turnOnOverlay(view: WSIMapView?) {
        isOn = true
        view?.invalidate()
    }

    fun turnOffOverlay(view: WSIMapView?) {
        isOn = false
        view?.invalidate()
    }
}

enum class WSIMapType { LIGHT, DARK, SATELLITE }

fun interface OnWSIMapViewReadyCallback {
    fun onWSIMapViewReady(view: WSIMapView)
}

class SmartRadarManager {
    var isEnabled = false
}

class WSIMap internal constructor() {
    var mapType = WSIMapType.LIGHT
    var isMapInteractionEnabled = false

    /** The raster products the SDK offers. */
    val availableRasterLayers = listOf(
        WSIMapRasterLayer("Radar", 10 * MINUTE, 60 * MINUTE, 6 * 60 * MINUTE),
        WSIMapRasterLayer("Satellite", 15 * MINUTE, 60 * MINUTE, 0),
        WSIMapRasterLayer("Temperature", 60 * MINUTE, 0, 12 * 60 * MINUTE)
    )

    val allGeoOverlays = listOf(WSIMapGeoOverlay("Lightning"), WSIMapGeoOverlay("StormTracks"))

    var activeRasterLayer: WSIMapRasterLayer? = availableRasterLayers.first()
        private set
    var transparency = 0
        private set
    var timeDisplayMode = WSIMapTimeDisplayMode.PAST
    var frameIndex = 0

    var cameraPosition: CameraPosition? = null
        private set
    val markers = mutableListOf<WSIMarkerView>()

    fun moveCamera(position: CameraPosition) {
        cameraPosition = position
    }

    fun addMarker(marker: WSIMarkerView) {
        markers += marker
    }

    fun removeMarker(marker: WSIMarkerView) {
        markers -= marker
    }

    /** The active layer's frame times in the current display mode. */
    val loopTimes: List<Long> get() = activeRasterLayer?.loopTimes(timeDisplayMode).orEmpty()

    fun setActiveRasterLayer(layer: WSIMapRasterLayer, view: WSIMapView?) {
        if (layer != activeRasterLayer) frameIndex = 0
        activeRasterLayer = layer
        view?.invalidate()
    }

    fun setActiveRasterLayerTransparency(layer: WSIMapRasterLayer, transparency: Int) {
        if (layer == activeRasterLayer) this.transparency = transparency
    }

    private companion object {
        const val MINUTE = 60_000L
    }
}

class WSIMapView : FrameLayout {

    val wsiMap = WSIMap()
    var smartRadarManager: SmartRadarManager? = SmartRadarManager()

    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundColor(MAP_LIGHT)
    }

    /** The app's form: the view is ready once attached, and the callback is told then. */
    constructor(
        tagName: String,
        mapType: WSIMapType,
        mapBoxAccessToken: String,
        context: Context,
        lifeCycleManager: LifecycleObserver?,
        geoOverlays: ArrayList<WSIMapGeoOverlay>,
        interactionEnable: Boolean,
        readyCallback: (WSIMapView) -> Unit
    ) : super(context) {
        tag = tagName
        wsiMap.mapType = mapType
        wsiMap.isMapInteractionEnabled = interactionEnable
        setBackgroundColor(if (mapType == WSIMapType.DARK) MAP_DARK else MAP_LIGHT)
        post { readyCallback(this) }
    }

    fun onDestroy() {
        smartRadarManager = null
    }

    companion object {
        private val MAP_LIGHT = Color.rgb(0xC8, 0xD8, 0xC0)
        private val MAP_DARK = Color.rgb(0x30, 0x38, 0x40)
        private var apiKey = ""

        /** Keeps the key the map would be created with. */
        @JvmStatic
        fun setApiKey(context: Context, key: String) {
            apiKey = key
        }

        /** The SDK's one-time set-up before a map view is created; nothing to set up here. */
        @JvmStatic
        fun initBeforeCreate(context: Context) {
        }
    }
}
