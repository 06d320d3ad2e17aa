/*
 * Renders the overlay picker of the map settings. OverlayPage observes the overlay categories and
 * the selected overlay names from MapViewModel, uses one column on phones and two on tablets, and
 * passes both to OverlayGrid. OverlayGrid lays them out in a fixed-column lazy grid whose content
 * comes from OverlayGridBuilder. OverlayItem draws one overlay as a clickable row with its name, a
 * four-line description, its icon and a selected or unselected indicator. A tap on an overlay is
 * sent back up through an onSelect callback.
 */
package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cylara.news.Overlay
import com.cylara.news.OverlayCategory
import com.cylara.news.ui.compose.theme.captionStyle
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.cylara.news.ui.forecast.MapSettingsCallback
import com.cylara.news.utils.AnalyticsEffect
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.MapViewModel
import com.veldato.nbcots.nbcwashington.android.R
import garvavik.OverlayGridBuilder

@Composable
fun OverlayItem(
    overlay: Overlay,
    selected: Boolean,
    padded: Boolean,
    onClick: (Overlay) -> Unit,
) {
    // The whole column is the click target, so a tap on the text, the icon or the indicator
    // reports the same overlay. The bottom padding is 6dp when padded is true and 0dp otherwise.
    Column(
        modifier =
            Modifier
                .clickable { onClick(overlay) }
                .padding(
                    start = dimensionResource(R.dimen.layer_padding),
                    top = 16.dp,
                    end = dimensionResource(R.dimen.layer_padding),
                    bottom = if (padded) 6.dp else 0.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // weight(1f) lets the text take whatever width is left after the icon and indicator
            // row has taken its natural size.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(id = overlay.displayName),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.labelColorPrimary),
                    style = MaterialTheme.typography.labelLargeStyle(),
                )
                // Setting minLines and maxLines both to 4 fixes the description at four lines, so
                // items in the same grid row keep one height whatever their text length. Longer
                // text is cut off with an ellipsis.
                Text(
                    text = stringResource(id = overlay.description),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.labelColorSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    minLines = 4,
                    style = MaterialTheme.typography.captionStyle(),
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(id = overlay.icon),
                        contentDescription = "",
                        modifier = Modifier.size(60.dp),
                    )
                }
                // The indicator switches between two drawables based only on selected, and it is
                // centred vertically against the 60dp icon.
                Image(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    painter =
                        painterResource(
                            id =
                                if (selected) {
                                    R.drawable.ic_overlay_selected
                                } else {
                                    R.drawable.ic_overlay_unselected
                                },
                        ),
                    contentDescription = "",
                )
            }
        }
        Divider(
            thickness = 1.dp,
            color = colorResource(R.color.greyscale002),
        )
    }
}

@Composable
fun OverlayPage(viewModel: MapViewModel) {
    // observeAsState with no initial value gives null until the LiveData emits. overlays is passed
    // on as null, while selected is turned into an empty set by orEmpty below.
    val overlays by viewModel.overlays.observeAsState()
    val selected by viewModel.selectedOverlays.observeAsState()
    // A tablet gets two grid columns and any other device gets one.
    val spanCount = if (MarketUtils.isTablet()) 2 else 1
    AnalyticsEffect("OverlayPage")

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) makes the grid fill the height the Column has left instead of sizing to its
        // content.
        OverlayGrid(
            overlays = overlays,
            columns = spanCount,
            selectedOverlay = selected.orEmpty(),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            // The view model's overlay callback takes the overlay's map name.
            onSelect = remember(viewModel) {
                // The semicolon is required. Without it, Kotlin would parse the next lambda as a
                // trailing lambda argument to MapSettingsCallback. Keying remember on viewModel
                // keeps the same lambda across recompositions, which keeps OverlayGrid's onSelect
                // key stable.
                val toggle = MapSettingsCallback(viewModel, 5);
                { overlay: Overlay -> toggle(overlay.wsiLayerName) }
            },
        )
    }
}

@Composable
fun OverlayGrid(
    overlays: List<OverlayCategory>?,
    columns: Int,
    selectedOverlay: Set<String>,
    modifier: Modifier,
    onSelect: (Overlay) -> Unit,
) {
    // A 1dp spacing between cells in both directions leaves thin gaps between the items.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        content =
            remember(columns, overlays, selectedOverlay, onSelect) {
                // The builder is created again only when the columns, the overlay list, the
                // selection set or the callback changes. A new selection set therefore rebuilds
                // the grid content, and an unchanged one reuses it.
                OverlayGridBuilder(overlays, columns, selectedOverlay, onSelect)
            },
    )
}
