package com.cylara.news.utils

import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.veldato.nbcots.nbcwashington.android.R
import com.weather.pangea.geom.LatLng
import com.wsi.mapsdk.map.WSIMap
import com.wsi.mapsdk.markers.WSIMarkerView

/** Puts a marker at [location] on the map: the device's own location gets the current-location icon. */
fun WSIMap.addLocationMarker(location: Location): WSIMarkerView = WSIMarkerView(
    LatLng(location.latitude, location.longitude),
    if (location.isTwcLocation1()) R.drawable.location_current else R.drawable.location_other
).also { addMarker(it) }
