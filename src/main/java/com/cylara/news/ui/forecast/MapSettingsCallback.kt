/*
 * Routes results from the radar map's setting controls into MapViewModel state, the layer
 * controller, stored preferences and action tracking. The mode fixed at construction decides how
 * invoke reads its argument. Modes 0 and 4 expect a Boolean, mode 1 and any mode above 4 a String,
 * mode 2 an Int and mode 3 a MapType. An argument of the wrong type fails its cast with
 * ClassCastException. Mode 1 and the default branch both change the live layer controller and then
 * persist the choice, so the stored preferences follow each selection.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.MapType
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.MapViewModel

class MapSettingsCallback(
    val viewModel: MapViewModel,
    val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {

        when (mode) {
            0 -> {
                (result as Boolean).also {
                    // The expanded flag is set first, and then the expand or collapse action is
                    // tracked with the same value.
                    viewModel.radarExpanded.value = it
                    viewModel.trackAction(
                        moduleName = ActionModule.RADAR_CLICK,
                        actionName = if (it) WeatherActionName.RADAR_EXPAND else WeatherActionName.RADAR_COLLAPSE,
                        region = "weather radar",
                        true
                    )
                }
            }

            1 -> {
                (result as String).also {
                    // The chosen layer is applied to the map and then saved as the stored radar
                    // layer.
                    viewModel.layerController.selectLayer(it)
                    viewModel.preferenceStorage.setRadarLayer(it)
                }
            }

            2 -> {
                (result as Int).also {
                    viewModel.selectedIndex.value = it
                }
            }

            3 -> {
                (result as MapType).also {
                    // Only the map type's id is stored, while its actionName is what gets tracked.
                    viewModel.preferenceStorage.setMapType(it.id)
                    viewModel.trackAction(
                        moduleName = ActionModule.RADAR_SETTINGS,
                        actionName = it.actionName,
                        region = "weather",
                        true
                    )
                }
            }

            4 -> {
                (result as Boolean).also {
                    // The autoplay choice is saved before the on or off action is tracked.
                    viewModel.preferenceStorage.setRadarAutoPlay((it))
                    viewModel.trackAction(
                        moduleName = ActionModule.RADAR_SETTINGS,
                        actionName = if (it) WeatherActionName.RADAR_AUTO_PLAY_ON else WeatherActionName.RADAR_AUTO_PLAY_OFF,
                        region = "weather",
                        true
                    )
                }
            }

            else -> {
                (result as String).also {
                    // The controller toggles the overlay while the stored set is flipped on its
                    // own. A missing set counts as empty, so for stored {a, b}, toggling b leaves
                    // {a} and toggling c gives {a, b, c}.
                    viewModel.layerController.toggleOverlay(it)
                    val legendData = viewModel.preferenceStorage.getRadarOverlays() ?: emptySet()
                    val layers = ArrayList(legendData)
                    if (layers.contains(it)) layers.remove(it) else layers.add(it)
                    // The list is turned back into a HashSet, so the stored overlays hold no
                    // duplicates.
                    viewModel.preferenceStorage.setRadarOverlays(layers.toHashSet())
                }
            }
        }
    }
}
