package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import com.cylara.news.model.room.Location
import com.wsi.mapsdk.map.WSIMapView
import kotlin.jvm.internal.Ref

/**
 * Mode 0 stores the created map view and updates the marker; any other mode updates the marker
 * and returns the dispose handle of the effect.
 */
class RadarMapEffect(
    val mapViewRef: Ref.ObjectRef<Any?>,
    val locationStateRef: Ref.ObjectRef<*>,
    val radarRef: Ref.ObjectRef<*>,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (mode) {
            0 -> {
                // Keeps the created view so the dispose path and later marker updates can reach
                // it.
                mapViewRef.element = it as WSIMapView
                // The marker is drawn at once from the current location value, which may be null.
                updateMarker(radarRef, mapViewRef, (locationStateRef.element as MutableState<Location?>).value)
                Unit
            }

            else -> {
                // In this mode the slots are read in a different order and the map view slot is
                // cast to the location state, so which ref sits in which slot depends on the mode.
                updateMarker(locationStateRef, radarRef, (mapViewRef.element as MutableState<Location?>).value)
                // The returned handle is what the effect disposes; it is built from the same two
                // refs the marker update used.
                RadarMapDisposable(locationStateRef, radarRef)
            }
        }
    }
}
