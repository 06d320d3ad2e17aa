/*
 * Adds a geo callout to a FrameLayout when the map opens one, then swaps in a rebuilt callout when
 * a detail provider reports fetched details. onOpenGeoCalloutView stores the map view and info
 * list, replaces any running provider and starts a fetch with this object as listener.
 * detailsUpdated rebuilds the callout from those stored fields, and onDismissGeoCalloutView
 * cancels the fetch and empties the container.
 */
package com.cylara.news.ui.radar

import android.view.View
import android.widget.FrameLayout
import com.wsi.mapcalloutsbasic.WSIMapGeoCalloutView
import com.wsi.mapsdk.map.WSIMapCalloutDetailProvider
import com.wsi.mapsdk.map.WSIMapCalloutInfoList
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.map.WSIMapViewDelegate
import java.util.TimeZone

class NbcGeoCallOutView(private val container: FrameLayout):
    WSIMapViewDelegate,
    WSIMapCalloutDetailProvider.ChangeListener {

    private var mapView: WSIMapView? = null
    private var calloutInfoList: WSIMapCalloutInfoList? = null
    private val zoneLazy = lazy { TimeZone.getDefault() }
    private var calloutDetailProvider: WSIMapCalloutDetailProvider? = null

    override fun detailsUpdated() {
        mapView?.let {
            val geoCalloutView = WSIMapGeoCalloutView(it, calloutInfoList, zoneLazy.value)
            // A callout with no child views is skipped, so the container keeps the callout it
            // already shows.
            if (geoCalloutView.childCount != 0) {
                // Replace the shown callout with the one holding the fetched details
                container.post {
                    container.removeAllViews()
                    container.addView(geoCalloutView)
                }
            }
        }
    }

    override fun onOpenGeoCalloutView(
        wsiMapView: WSIMapView,
        calloutInfoList: WSIMapCalloutInfoList,
        context: Any?
    ): View? {
        this.calloutInfoList = calloutInfoList
        mapView = wsiMapView
        // Cancels the earlier fetch first, so only the newest provider stays active.
        calloutDetailProvider?.cancel()
        calloutDetailProvider = WSIMapCalloutDetailProvider()
        calloutDetailProvider?.fetchDetailsFor(calloutInfoList, this)
        val geoCalloutView = WSIMapGeoCalloutView(wsiMapView, calloutInfoList, zoneLazy.value)
        if (geoCalloutView.childCount != 0) {
            container.addView(geoCalloutView)
        }
        // Returns null because the callout is shown through container, not through the return
        // value.
        return null
    }

    override fun onDismissGeoCalloutView(result: View?, context: Any?) {
        calloutDetailProvider?.cancel()
        calloutDetailProvider = null
        container.removeAllViews()
    }
}
