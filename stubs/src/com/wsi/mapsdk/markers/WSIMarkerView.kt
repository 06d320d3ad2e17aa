// Stand-in for the radar map SDK's marker (the SDK is not served): a point on the map with its icon.
package com.wsi.mapsdk.markers

import com.weather.pangea.geom.LatLng

class WSIMarkerView(val position: LatLng, val iconResId: Int)
