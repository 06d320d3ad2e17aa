// Stand-in for the map SDK's camera position and its builder (the SDK is not served): the target
// and zoom the app moves the map's camera to.
package com.weather.pangea.map.camera

import com.weather.pangea.geom.LatLng

data class CameraPosition(val target: LatLng?, val zoom: Double)

class CameraPositionBuilder {
    private var target: LatLng? = null
    private var zoom = 0.0

    fun setTarget(target: LatLng) = apply { this.target = target }

    fun setZoom(zoom: Double) = apply { this.zoom = zoom }

    fun build() = CameraPosition(target, zoom)
}
