package com.cylara.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.Layer
import com.cylara.news.LayerCategory
import com.cylara.news.Overlay
import com.cylara.news.OverlayCategory
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.ui.radar.TimeFrame
import com.veldato.nbcots.nbcwashington.android.R
import com.wsi.mapsdk.map.WSIMap
import com.wsi.mapsdk.map.WSIMapRasterLayer
import com.wsi.mapsdk.map.WSIMapTimeDisplayMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Radar settings of the weather tab (layer, overlays, map type, auto play, expanded state), seeded
 * from the stored preferences and kept in step with them by the preference listener.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    val preferenceStorage: PreferenceStorage,
    val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The same storage, under the name the preference listener reads it by.
     */
    @JvmField
    val preferences: PreferenceStorage = preferenceStorage

    /**
     * These are seeded once. Later stored changes reach them through preferenceChangeListener.
     */
    @JvmField val autoPlayRadar = MutableLiveData(preferenceStorage.getAutoPlayRadar())

    @JvmField val selectedOverlays = MutableLiveData<Set<String>>(preferenceStorage.getRadarOverlays() ?: emptySet())

    @JvmField val selectedLayer = MutableLiveData(preferenceStorage.getSelectedLayer())

    @JvmField val mapType = MutableLiveData(preferenceStorage.getMapType())

    val radarExpanded = MutableLiveData(false)

    /**
     * selectedIndex and layerTransparency are the same LiveData.
     */
    val selectedIndex = MutableLiveData(0)

    /** The stored layer, under the name the layer page reads it by. */
    val selectedLayerId: LiveData<String?> get() = selectedLayer

    /** The layer transparency the layer page's slider sets through selectedIndex. */
    val layerTransparency: LiveData<Int> get() = selectedIndex

    /** The radar's layers and overlays, each tied to the map's layer of its name once the map is ready. */
    val layers = MutableLiveData<List<LayerCategory>>()
    val overlays = MutableLiveData<List<OverlayCategory>>()

    val timeFrame = MutableLiveData(TimeFrame.PAST)
    val rasterLayerInfo = MutableLiveData<RasterLayerInfo?>()

    var wsiMap: WSIMap? = null
        private set

    val layerController = LayerController()

    private val preferenceChangeListener = PreferenceChangeListener(this, 1)

    // Any stored key change is handed to the shared listener, which picks the radar keys.
    private val listener = object : PreferenceStorage.PreferenceStorageListener {
        override fun onSharedPreferenceChanged(key: String) {
            // PreferenceStorage reports only the key, so null stands in the SharedPreferences
            // argument.
            preferenceChangeListener.onSharedPreferenceChanged(null, key)
        }
    }

    init {
        (preferenceStorage as? SharedPreferenceStorage)?.registerListener(listener)
    }

    fun setWsiMap(map: WSIMap) {
        wsiMap = map
        // Each layer is copied so that the shared LAYERS entries never carry one map's layer. A
        // name the map lacks leaves mapLayer null.
        layers.value = LAYERS.map { category ->
            category.copy(layers = category.layers.map { layer ->
                layer.copy().apply { mapLayer = map.availableRasterLayers.find { it.name == layer.wsiLayerName } }
            })
        }
        overlays.value = OVERLAYS.map { category ->
            category.copy(overlay = category.overlay.map { overlay ->
                overlay.copy().apply { mapLayer = map.allGeoOverlays.find { it.name == overlay.wsiLayerName } }
            })
        }
        // Republishes the current frame for the new map.
        showFrame(map.frameIndex)
    }

    fun setActiveRasterLayer(layer: WSIMapRasterLayer?) {
        val map = wsiMap ?: return
        // The map layer is switched only when it differs. A null layer keeps the map's layer, but
        // the loop still restarts at frame 0.
        if (layer != null && layer != map.activeRasterLayer) map.setActiveRasterLayer(layer, null)
        showFrame(0)
    }

    /** The time frames the active layer has frames for. */
    fun supportedTimeFrames(): List<TimeFrame> {
        val layer = wsiMap?.activeRasterLayer ?: return emptyList()
        // A time frame is listed only when the active layer has at least one loop time in its
        // display mode.
        return TimeFrame.entries.filter { layer.loopTimes(it.displayMode()).isNotEmpty() }
    }

    fun setTimeFrame(frame: TimeFrame) {
        timeFrame.value = frame
        // Without a map, only timeFrame changes.
        wsiMap?.timeDisplayMode = frame.displayMode()
        showFrame(0)
    }

    /** Shows the loop's frame at index (clamped to the loop) and publishes its time. */
    fun showFrame(index: Int) {
        val map = wsiMap ?: return
        // Applied before loopTimes is read, because the loop times depend on the display mode.
        map.timeDisplayMode = (timeFrame.value ?: TimeFrame.PAST).displayMode()
        val times = map.loopTimes
        if (times.isEmpty()) {
            rasterLayerInfo.value = null
            return
        }
        // Clamped to the loop: index 12 with 10 times shows frame 9, and -1 shows frame 0.
        map.frameIndex = index.coerceIn(0, times.lastIndex)
        val step = map.activeRasterLayer?.stepMillis ?: 0L
        val now = System.currentTimeMillis()
        rasterLayerInfo.value = RasterLayerInfo(
            timeMillis = times[map.frameIndex],
            frameCount = times.size,
            frameIndex = map.frameIndex,
            loopTimes = RasterLayerInfo.LoopTimes(times.first(), now - now % step.coerceAtLeast(1L), step)
        )
    }

    private fun TimeFrame.displayMode() = when (this) {
        TimeFrame.PAST -> WSIMapTimeDisplayMode.PAST
        TimeFrame.BOTH -> WSIMapTimeDisplayMode.PAST_FUTURE
        TimeFrame.FUTURE -> WSIMapTimeDisplayMode.FUTURE
    }

    /** Applies the chosen layer and overlays to the map. */
    inner class LayerController {
        /** name is a layer's map name, or the live-radar label for the radar layer. */
        fun selectLayer(name: String) {
            val map = wsiMap ?: return
            // Any name that is not a listed layer's map name, such as the live-radar label,
            // selects the radar layer.
            val mapName = if (LAYERS.flatMap { it.layers }.any { it.wsiLayerName == name }) name else RADAR
            setActiveRasterLayer(map.availableRasterLayers.find { it.name == mapName })
        }

        fun toggleOverlay(name: String) {
            val overlay = wsiMap?.allGeoOverlays?.find { it.name == name } ?: return
            // Flips the overlay's state. An unknown name, or no map, does nothing.
            if (overlay.isOn) overlay.turnOffOverlay(null) else overlay.turnOnOverlay(null)
        }
    }

    /**
     * region is the section reported with the action; featureInteraction marks a user interaction
     * with a feature.
     */
    fun trackAction(
        moduleName: ActionModule,
        actionName: WeatherActionName,
        region: String,
        featureInteraction: Boolean
    ) {
        analyticsManager.trackModuleAction(
            module = moduleName,
            label = actionName.value,
            section = region,
            featureInteraction = featureInteraction
        )
    }

    /**
     * Unregisters so the storage no longer holds this ViewModel after it is cleared.
     */
    override fun onCleared() {
        (preferenceStorage as? SharedPreferenceStorage)?.unregisterListener(listener)
        super.onCleared()
    }

    private companion object {
        const val RADAR = "Radar"

        /**
         * These are shared by every instance; only their copies get a mapLayer.
         */
        val LAYERS = listOf(
            LayerCategory(
                R.string.radar_layers_precipitation,
                listOf(
                    Layer(RADAR, R.string.wsi_LayerSmartRadar_name, R.string.radar_layer_radar_description, R.drawable.ic_radar_layout),
                    Layer("Satellite", R.string.radar_layer_satellite, R.string.radar_layer_satellite_description, R.drawable.ic_layers)
                )
            ),
            LayerCategory(
                R.string.radar_layers_temperature,
                listOf(Layer("Temperature", R.string.radar_layer_temperature, R.string.radar_layer_temperature_description, R.drawable.ic_grain))
            )
        )

        val OVERLAYS = listOf(
            OverlayCategory(
                R.string.radar_overlays_storms,
                listOf(
                    Overlay("Lightning", R.string.radar_overlay_lightning, R.string.radar_overlay_lightning_description, R.drawable.ic_rain_lightning),
                    Overlay("StormTracks", R.string.radar_overlay_storm_tracks, R.string.radar_overlay_storm_tracks_description, R.drawable.ic_warn)
                )
            )
        )
    }
}
