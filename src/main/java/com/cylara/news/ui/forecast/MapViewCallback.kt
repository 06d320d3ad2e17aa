/*
 * Sets up a map view once it exists, with the mode chosen by which secondary constructor is used.
 * The six-argument form that takes MapViewModel and LocationViewModel gives mode 0. Mode 0 stores
 * the view in mapViewState, wires delegates and the location marker, and hands the underlying map
 * to the view model. The form that takes a map type and State values gives mode 1, which applies
 * the type, raster layer and geo overlays. The primary constructor's fields are loosely typed and
 * shared by both modes, so each branch casts them back to what its constructor stored.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cylara.news.model.room.Location
import com.cylara.news.ui.radar.NbcGeoCallOutView
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.veldato.nbcots.nbcwashington.android.R
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView
import java.io.Serializable
import kotlin.jvm.internal.Ref

class MapViewCallback private constructor(
    val mode: Int,
    val mapViewState: MutableState<WSIMapView?>,
    val mapModel: Any?,
    val activity: Any?,
    val mapRef: Any?,
    val locationRef: Serializable?,
    val locationSource: Any?
) : Function1<Any, Unit> {

    constructor(
        mapModel: MapViewModel,
        activity: Activity?,
        mapRef: Ref.ObjectRef<Location>,
        mapViewState: MutableState<WSIMapView?>,
        locationRef: Ref.ObjectRef<Location>,
        locationSource: LocationViewModel
    ) : this(0, mapViewState, mapModel, activity, mapRef, locationRef, locationSource)

    constructor(
        mapType: WSIMapType,
        overlayState: State<Any>?,
        layerState: State<String>?,
        layerKey: String,
        settingsState: State<Any>?,
        mapViewState: MutableState<WSIMapView?>
    ) : this(1, mapViewState, mapType, overlayState, layerState, layerKey, settingsState)

    override fun invoke(view: Any) {
        when (mode) {
            0 -> {
                view as WSIMapView

                // The view is stored first, so mapViewState already holds it when
                // updateLocationMarker receives that state.
                mapViewState.value = view
                view.wsiMap.setDelegate((mapModel as MapViewModel).mapDelegate)
                (activity as Activity?)?.let {
                    view.setDelegate(
                        NbcGeoCallOutView(
                            it.findViewById<FrameLayout>(
                                R.id.geoCallout
                            )
                        )
                    )
                }

                updateLocationMarker(
                    mapViewState,
                    locationRef as Ref.ObjectRef<Location>,
                    locationSource as LocationViewModel,
                    (mapRef as Ref.ObjectRef<Location>).element
                )
                (mapModel as MapViewModel).setWsiMap(view.wsiMap)
                (mapModel as MapViewModel).setActiveRasterLayer(view.wsiMap.activeRasterLayer)
            }

            else -> {
                // This branch does not store the view in mapViewState and only passes that state
                // on to updateRasterLayer.
                view as WSIMapView

                // The map type is set before the raster layer and overlays are updated.
                view.wsiMap.mapType = mapModel as WSIMapType
                updateRasterLayer(
                    mapRef as State<String>?,
                    locationRef as String,
                    locationSource as State<Any>?,
                    mapViewState,
                    view
                )
                updateGeoOverlays(activity as State<Any>?, view)
            }
        }
    }
}
