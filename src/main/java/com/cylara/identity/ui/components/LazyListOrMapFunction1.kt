/*
 * Bundles two one-argument callbacks chosen by kind: kind 0 adds config opt-in rows to a
 * LazyListScope, and kind 1 builds a radar map view from a Context. The fields are shared between
 * the kinds. Each constructor stores its arguments into different slots, and invoke casts each
 * slot back according to kind.
 */
package com.cylara.identity.ui.components

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.credentials.playservices.a_2
import com.cylara.news.network.model.config.Radars
import com.cylara.news.ui.forecast.NoOpTouchListener
import com.cylara.news.wsimap.WsiMapLifeCycleManager
import com.veldato.nbcots.nbcwashington.android.R
import com.wsi.mapsdk.map.WSIMapOptions
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.radar.SweepArmSpeed

/**
 * Kind 0 fills a lazy list with the config opt-in items,
 * kind 1 builds a radar map view for the given context.
 */
class LazyListOrMapFunction1 private constructor(
    @JvmField val kind: Int,
    @JvmField val itemsOrTag: Any?,
    @JvmField val listOrManager: Any?,
    @JvmField val handlerOrRadars: Any?,
    @JvmField val handlerOrMapType: Any?,
    @JvmField val flag: Boolean,
    @JvmField val callback: Function1<*, *>?
) : Function1<Any?, Any?> {

    constructor(
        mapId: String?,
        data: WsiMapLifeCycleManager?,
        radarList: ArrayList<*>?,
        mapType: WSIMapType?,
        touchDisabled: Boolean,
        onMapReady: Function1<*, *>?
    ) : this(1, mapId, data, radarList, mapType, touchDisabled, onMapReady)

    /**
     * Arguments are stored out of order: values goes to listOrManager, changeHandler to
     * handlerOrRadars and itemHandler to handlerOrMapType. invoke reads them back from the same
     * slots.
     */
    constructor(
        items: List<*>?,
        itemCallback: Function1<*, *>?,
        values: List<*>?,
        itemHandler: Function2<*, *, *>?,
        changeHandler: Function1<*, *>?,
        itemFlag: Boolean
    ) : this(0, items, values, changeHandler, itemHandler, itemFlag, itemCallback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val keySelector = ItemKeys.Selector(6)
                val items = itemsOrTag as List<*>
                val size = items.size
                // The key function, the content-type function and the row content are all built
                // from the same items list whose size is passed to scope.items.
                val keyFunction = `ConfigOptInsKt$ConfigOptIns$lambda$4$lambda$3$$inlined$itemsIndexed$default$1`(keySelector, items)
                val contentTypeFunction = `ConfigOptInsKt$ConfigOptIns$lambda$4$lambda$3$$inlined$itemsIndexed$default$2`(items)
                val changeHandler = handlerOrRadars as Function1<*, *>?
                val itemFlag = flag
                val itemCallback = callback
                val values = listOrManager as List<*>?
                val itemHandler = handlerOrMapType as Function2<*, *, *>?
                val content = `ConfigOptInsKt$ConfigOptIns$lambda$4$lambda$3$$inlined$itemsIndexed$default$3`(
                    items, itemCallback, values, itemHandler, changeHandler, itemFlag
                )
                // Registers one row per element of items, so an empty list adds no rows.
                scope.items(size, keyFunction, contentTypeFunction, ComposableLambdaImpl(true, -1091073711, content))
                return Unit
            }
            else -> {
                val context = p1 as Context
                val wsiMapOptions = WSIMapOptions()
                val view = WSIMapView(context, wsiMapOptions)
                view.tag = itemsOrTag as String?
                (listOrManager as WsiMapLifeCycleManager).mapView = view

                // One speed object is created per view and shared by every radar layer added
                // below.
                val speed = SweepArmSpeed(28000L)
                val viewContext = view.context
                // -1 stays the sweep color when the resource is missing, because the lookup
                // failure is caught and ignored.
                var sweepColor = -1
                try {
                    sweepColor = viewContext.getColor(R.color.radar_sweep_color)
                } catch (e: Resources.NotFoundException) {
                    // keeps the default color
                }

                val radarList = handlerOrRadars as ArrayList<Radars>?
                if (radarList != null) {
                    // Each radar adds one layer with the shared speed, 0.3f and the sweep color. A
                    // null list adds none.
                    for (radar in radarList) {
                        view.addSmartRadarLayer(radar.id, radar.name, speed, 0.3f, sweepColor)
                    }
                }

                view.wsiMap.setMapType(handlerOrMapType as WSIMapType?)

                if (flag) {
                    // The touch listener is set only when flag is true. Otherwise no listener is
                    // installed here.
                    view.setOnTouchListener(NoOpTouchListener())
                }

                val onMapReady = callback
                view.setOnMapReadyCallback(a_2(7, onMapReady))
                // Returning the view lets kind 1 serve as a factory from Context to view.
                return view
            }
        }
    }
}
