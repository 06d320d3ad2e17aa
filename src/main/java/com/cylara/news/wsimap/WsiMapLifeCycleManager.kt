package com.cylara.news.wsimap

import androidx.lifecycle.DefaultLifecycleObserver
import com.cylara.news.ui.forecast.CameraListener
import com.wsi.mapsdk.map.WSIMapView

/**
 * Follows the host's lifecycle for the map views of one composition; a view that leaves the
 * composition is destroyed.
 */
class WsiMapLifeCycleManager : DefaultLifecycleObserver {
    var cameraListener: CameraListener? = null

    fun removeMapView(view: WSIMapView) {
        // The map is released when its view leaves the composition, not on the host's onDestroy.
        view.onDestroy()
    }
}
