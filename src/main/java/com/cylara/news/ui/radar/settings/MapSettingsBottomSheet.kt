/*
 * Shows the map settings as a modal bottom sheet: a handle, a pill-shaped tab row and the page for
 * the chosen tab. The caller owns a MutableState holding the current MapSettingsTab.
 * MapSettingsSheet passes that state down, the tab row reads it to style each tab and writes taps
 * back through onTabSelected, and the panel recomposes with the matching page. Pages receive the
 * MapViewModel, and a dismiss request is forwarded to onDismiss.
 */
package com.cylara.news.ui.radar.settings

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.MapSettingsTab
import com.veldato.nbcots.nbcwashington.android.R

@Composable
internal fun MapSettingsSheet(
    viewModel: MapViewModel,
    selectedTab: MutableState<MapSettingsTab>,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Passed as sheetMaxWidth so the sheet spans the whole screen instead of stopping at
    // Material's default maximum width; on a 411dp-wide screen the limit becomes 411dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // A transparent scrim leaves the content behind the sheet undimmed. Tab taps are written
    // straight into the caller's state object, so the caller can read the chosen tab.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetMaxWidth = screenWidthDp,
        sheetState = sheetState,
        scrimColor = colorResource(R.color.transparent),
        containerColor = colorResource(R.color.greyscale001),
        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
        // The panel draws its own handle
        dragHandle = null,
        content = {
            MapSettingsPanel(
                selectedTab = selectedTab,
                onTabSelected = { selectedTab.value = it },
            ) { tab ->
                when (tab) {
                    // layerPage, OverlayPage and MapSettingsPage each receive the view model. The
                    // tab row builds a button for every MapSettingsTab entry, so a new entry also
                    // needs a branch here.
                    MapSettingsTab.Layers -> layerPage(viewModel)
                    MapSettingsTab.Overlays -> OverlayPage(viewModel)
                    MapSettingsTab.Settings -> MapSettingsPage(viewModel)
                }
            }
        },
    )
}

@Composable
private fun MapSettingsPanel(
    selectedTab: MutableState<MapSettingsTab>,
    onTabSelected: (MapSettingsTab) -> Unit,
    content: @Composable ColumnScope.(MapSettingsTab) -> Unit,
) {
    // Centres the handle and tab row; the inner column below sets its own start alignment for the
    // page content.
    Column(
        modifier = Modifier.background(
            colorResource(R.color.greyscale001),
            RectangleShape
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DragHandle()
        MapSettingsTabRow(
            selectedTab = selectedTab,
            onTabSelected = onTabSelected
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.map_settings_divider_spacing)))
        HorizontalDivider(color = colorResource(R.color.greyscale002))
        // Content spans the full panel width and is left-aligned.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reading selectedTab.value here makes the panel recompose and swap pages whenever the
            // tab row writes a new tab.
            content(selectedTab.value)
        }
        // Adds space equal to the navigation bar height so the end of the page is not drawn under
        // the system bar.
        Spacer(
            Modifier.windowInsetsBottomHeight(
                WindowInsets.navigationBars
            )
        )
    }
}

@Composable
private fun DragHandle() {
    // An empty Surface whose only layout comes from 8dp of vertical padding.
    Surface(
        modifier = Modifier.padding(vertical = 8.dp),
        content = {}
    )
}

@Composable
fun MapSettingsTabRow(
    selectedTab: MutableState<MapSettingsTab>,
    onTabSelected: (MapSettingsTab) -> Unit,
) {
    // The 100dp corner radius fully rounds the ends of any row up to 200dp tall; 6dp of padding
    // plus 6dp gaps separate the tabs from the track and from each other.
    Row(
        modifier = Modifier
            .background(
                colorResource(R.color.greyscale002),
                shape = RoundedCornerShape(100.dp)
            )
            .padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Builds one tab per enum entry, in declaration order, labelled with the constant's name,
        // for example Layers.
        MapSettingsTab.entries.forEach { tab ->
            val selected = selectedTab.value == tab
            // The tab fill is transparent, so the selected tab differs only by its 1dp shadow and
            // bold text.
            Surface(
                shape = RoundedCornerShape(100.dp),
                color = colorResource(R.color.transparent),
                shadowElevation = if (selected) 1.dp else 0.dp,
                content = {
                    Text(
                        text = tab.name,
                        modifier = Modifier.clickable { onTabSelected(tab) },
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            )
        }
    }
}
