/*
 * Hosts a WSI map inside Compose and keeps its raster layer and geo overlays in step with state
 * passed in by the caller. One remembered lifecycle manager is attached to the current lifecycle
 * and handed to the map view built in the factory. The same two helpers run when the map reports
 * ready and again on each update pass. A remembered string records the raster layer last applied,
 * so the same layer is not set again.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import com.cylara.news.ui.compose.SafeAndroidView
import com.cylara.news.wsimap.WsiMapLifeCycleManager
import com.cylara.news.BuildConfig
import com.veldato.nbcots.nbcwashington.android.R
import com.wsi.mapsdk.map.OnWSIMapViewReadyCallback
import com.wsi.mapsdk.map.WSIMapGeoOverlay
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView

@Composable
fun WsiMapViewComposable(
    modifier: Modifier = Modifier,
    tagName: String,
    mapType: WSIMapType,
    isEnabled: Boolean = false,
    overlays: ArrayList<WSIMapGeoOverlay>,
    cameraState: State<String?>?,
    onCameraIdle: (() -> Unit)? = null,
    visibleState: State<Int?>?,
    readyCallback: OnWSIMapViewReadyCallback,
    cameraListener: CameraListener? = null,
    activeOverlays: State<Set<String>?>? = null
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifeCycleOwner.lifecycle

    // Remembered without keys, so cameraListener is read only on the first composition; a listener
    // passed later is not applied.
    val lifeCycleMgr = remember {
        WsiMapLifeCycleManager().apply {
            this.cameraListener = cameraListener
        }
    }

    // Keyed on lifecycle, so the observer moves if the owner's lifecycle changes and is removed
    // when this composable leaves composition.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(lifeCycleMgr)
        onDispose {
            lifecycle.removeObserver(lifeCycleMgr)
        }
    }

    val liveRadar = stringResource(R.string.live_radar)
    val mapViewReady = remember { mutableStateOf("") }
    // Also remembered without keys: isEnabled and readyCallback are captured from the first
    // composition, while the State objects still yield their current values when read.
    val mapViewCallback: (WSIMapView) -> Unit = remember {
        { view ->
            view.wsiMap.isMapInteractionEnabled = isEnabled
            updateRasterLayer(
                cameraState = cameraState,
                radar = liveRadar,
                transparencyState = visibleState,
                activeLayerState = mapViewReady,
                view = view
            )
            updateGeoOverlays(activeOverlays = activeOverlays, wsiMap = view)
            // The caller's callback runs last, after interaction, raster layer and overlays are
            // set.
            readyCallback.onWSIMapViewReady(view)
        }
    }
    Box(modifier = modifier) {
        // The factory builds the view once. The update block reapplies the map type, raster layer
        // and overlays, and onRelease detaches the view from the lifecycle manager.
        SafeAndroidView(
            factory = { context ->
                WSIMapView(
                    tagName = tagName,
                    mapType = mapType,
                    mapBoxAccessToken = BuildConfig.MAP_TOKEN,
                    context = context,
                    lifeCycleManager = lifeCycleMgr,
                    geoOverlays = overlays,
                    interactionEnable = isEnabled,
                    readyCallback = mapViewCallback
                )
            },
            modifier = Modifier.fillMaxSize(),
            update = { mapView ->
                mapView.wsiMap.mapType = mapType
                updateRasterLayer(
                    cameraState = cameraState,
                    radar = liveRadar,
                    transparencyState = visibleState,
                    activeLayerState = mapViewReady,
                    view = mapView
                )
                updateGeoOverlays(activeOverlays = activeOverlays, wsiMap = mapView)
            },
            onRelease = {
                lifeCycleMgr.removeMapView(it)
            }
        )
        // The overlay is drawn only when the map is not interactive and a tap handler exists, so taps
        // reach onCameraIdle instead of the map.
        if (!isEnabled && onCameraIdle != null) {
            // Add a view above the snapshot map and enable clicking to make the snapshot map clickable in context of LazyColumn
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, RectangleShape)
                .clickable {
                    onCameraIdle()
                })
        }
    }
}

/**
 * Does nothing when cameraState or its value is null, or when no layer matches. If the value
 * equals the live_radar string, the layer named Radar is used and smart radar is turned on. Any
 * other value must match a layer name exactly, and smart radar is turned off.
 */
private fun updateRasterLayer(
    cameraState: State<String?>?,
    radar: String,
    transparencyState: State<Int?>?,
    activeLayerState: MutableState<String>,
    view: WSIMapView,
) {
    cameraState?.value?.let { cameraRadar ->
        val isRadar = cameraRadar == radar
        var adjustRadar = cameraRadar
        if (isRadar) {
            adjustRadar = "Radar"
        }
        val rasterLayer =
            view.wsiMap.availableRasterLayers.find { it.name == adjustRadar }

        rasterLayer?.let { layer ->
            // setActiveRasterLayer is only called when the active layer changes
            if (activeLayerState.value != cameraRadar) {
                view.wsiMap.setActiveRasterLayer(layer, view)
            }
            // Transparency is reapplied on every call and defaults to 0 when there is no
            // transparency value.
            view.wsiMap.setActiveRasterLayerTransparency(layer, transparencyState?.value ?: 0)
            view.smartRadarManager?.isEnabled = isRadar
            // The stored value equals cameraRadar in both branches, so a later call with the same
            // value skips setActiveRasterLayer.
            activeLayerState.value = if (isRadar) radar else layer.name
        }
    }
}

/**
 * Leaves overlays untouched when the state or its value is null. Otherwise each overlay is turned
 * on if its name is in the set and off if not, so an empty set turns all of them off.
 */
fun updateGeoOverlays(
    activeOverlays: State<Set<String>?>?,
    wsiMap: WSIMapView,
) {
    if (activeOverlays?.value != null) {
        wsiMap.wsiMap.allGeoOverlays.forEach { overlay ->
            if (activeOverlays.value!!.contains(overlay.name)) {
                overlay.turnOnOverlay(wsiMap)
            } else {
                overlay.turnOffOverlay(wsiMap)
            }
        }
    }
}
