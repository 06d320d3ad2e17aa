/*
 * Builds the radar tab from MapViewModel's LiveData: the map fills the space above the banner ad,
 * with a row of chips over it and, once raster layer info exists, the timeline scrubber at its
 * bottom. Control runs back through the view model. Chip taps set sheetTab and showSheet to open
 * MapSettingsSheet. Scrubber callbacks call showFrame and setTimeFrame. A LaunchedEffect keyed on
 * isPlaying steps the frames. The play state is local, but it is reset to the auto-play setting
 * whenever that setting changes.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.MapType
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.radar.RadarBannerAd
import com.cylara.news.ui.radar.RadarChip
import com.cylara.news.ui.radar.RadarChipInfo
import com.cylara.news.ui.radar.RadarScrubber
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.ui.radar.settings.MapSettingsSheet
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.viewmodel.RadarAdViewModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.MapSettingsTab
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The radar tab: the interactive map with the stored layer, overlays, transparency and map type;
 * chips opening the layers, overlays and settings sheet; the timeline scrubber; the banner ad.
 */
@Composable
fun RadarScreen(
    weatherViewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    mapViewModel: MapViewModel,
    radarAdViewModel: RadarAdViewModel,
    settingsViewModel: SettingsViewModel
) {
    // These three are kept as State objects rather than delegated values, because they go to the
    // map composable as states.
    val selectedLayer = mapViewModel.selectedLayer.observeAsState()
    val selectedOverlays = mapViewModel.selectedOverlays.observeAsState()
    val transparency = mapViewModel.layerTransparency.observeAsState()
    val mapTypeId by mapViewModel.mapType.observeAsState()
    // Reads false until the LiveData first emits, so the loop does not start on its own before the
    // setting is known.
    val autoPlay by mapViewModel.autoPlayRadar.observeAsState(false)
    val info by mapViewModel.rasterLayerInfo.observeAsState()
    val timeFrame by mapViewModel.timeFrame.observeAsState(TimeFrame.PAST)
    // A MutableState rather than a plain value, because the sheet is handed the state object
    // itself and reads the tab chosen by the last chip tap.
    val sheetTab = remember { mutableStateOf(MapSettingsTab.Layers) }
    var showSheet by remember { mutableStateOf(false) }
    // Keyed on autoPlay: when the setting changes, the play state restarts from it. Between
    // changes, the scrubber's play and pause decide it.
    var isPlaying by remember(autoPlay) { mutableStateOf(autoPlay) }
    val liveRadar = stringResource(R.string.live_radar)

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the map all the height the banner ad leaves.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // The ready callback gives the view model the map and its active raster layer, which
            // is where the view model gets them.
            WsiMapViewComposable(
                modifier = Modifier.fillMaxSize(),
                tagName = "Radar",
                mapType = MapType.fromId(mapTypeId).wsiMapType,
                isEnabled = true,
                overlays = ArrayList(),
                cameraState = selectedLayer,
                visibleState = transparency,
                readyCallback = { view ->
                    mapViewModel.setWsiMap(view.wsiMap)
                    mapViewModel.setActiveRasterLayer(view.wsiMap.activeRasterLayer)
                },
                activeOverlays = selectedOverlays
            )
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One chip per MapSettingsTab entry, in declaration order. Only the Layers chip
                // has a sub-label: the selected layer, or the live radar text while none is
                // selected.
                MapSettingsTab.entries.forEach { tab ->
                    val subLabel = if (tab == MapSettingsTab.Layers) selectedLayer.value ?: liveRadar else null
                    RadarChip(
                        RadarChipInfo(
                            icon = tab.iconResId,
                            labelResId = tab.labelResId,
                            subLabelText = subLabel,
                            showDownArrow = true,
                            tab = tab,
                            trackingName = tab.trackingName
                        )
                    ) { chip ->
                        sheetTab.value = chip.tab ?: MapSettingsTab.Layers
                        showSheet = true
                        mapViewModel.trackAction(ActionModule.RADAR_SETTINGS, chip.trackingName, "weather radar", true)
                    }
                }
            }
            // With no raster layer info, the scrubber is left out altogether.
            info?.let { current ->
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    // Labels use the device locale's hour and minute, for example 3:40 PM.
                    val format = SimpleDateFormat("h:mm a", Locale.getDefault())
                    val loop = current.loopTimes
                    // One label per frame, at startMilli + index × stepMilli. For example, a start
                    // at 3:00 PM, a step of 600000 ms and 3 frames give 3:00 PM, 3:10 PM and 3:20
                    // PM. Without loop times there are no labels.
                    val labels = if (loop == null) emptyList() else
                        (0 until current.frameCount).map { format.format(Date(loop.startMilli + it * loop.stepMilli)) }
                    RadarScrubber(
                        info = current,
                        labels = labels,
                        modes = mapViewModel.supportedTimeFrames(),
                        selectedMode = timeFrame,
                        isPlaying = isPlaying,
                        onProgressChange = { position, _, _ -> mapViewModel.showFrame(position.toInt()) },
                        onTimeDisplayModeChanged = { mode ->
                            mapViewModel.setTimeFrame(mode)
                            mapViewModel.trackAction(ActionModule.RADAR_CLICK, mode.trackingValue, "weather radar", true)
                        },
                        onPlaying = { play ->
                            isPlaying = play
                            mapViewModel.trackAction(
                                ActionModule.RADAR_CLICK,
                                if (play) WeatherActionName.PLAY_RADAR else WeatherActionName.PAUSE_RADAR,
                                "weather radar",
                                true
                            )
                        }
                    )
                }
            }
        }
        // The banner under the map, until the ad is dismissed.
        val adDismissed by radarAdViewModel.adDismissedState.observeAsState(false)
        // The same state object is kept across recompositions and its value is overwritten from
        // the observed flag each time, so RadarBannerAd always reads the current dismissal.
        val isAdView = remember { mutableStateOf(adDismissed) }
        isAdView.value = adDismissed
        RadarBannerAd(weatherViewModel, radarAdViewModel, isAdView)
    }

    // While playing, the loop advances one frame every half second and starts over after the last.
    LaunchedEffect(isPlaying) {
        // Setting isPlaying to false changes the effect's key, which cancels this loop during its
        // delay.
        while (isPlaying) {
            delay(500)
            // Reads the LiveData value directly to get the current frame index. While it is null,
            // the tick is skipped and the loop waits again.
            val current = mapViewModel.rasterLayerInfo.value ?: continue
            // Wraps to the first frame: with 12 frames, index 11 gives 12 % 12 = 0.
            // coerceAtLeast(1) keeps a frame count of 0 from dividing by zero.
            mapViewModel.showFrame((current.frameIndex + 1) % current.frameCount.coerceAtLeast(1))
        }
    }

    // The sheet's dismiss callback clears showSheet, which removes the sheet from composition.
    if (showSheet) {
        MapSettingsSheet(mapViewModel, sheetTab) { showSheet = false }
    }
}
