// Stand-in for the map SDK's geographic point (the SDK is not served; a renderer is not rebuilt).
package com.weather.pangea.geom

data class LatLng(val latitude: Double, val longitude: Double)
