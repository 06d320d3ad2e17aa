/*
 * Builds the layer settings page of the radar map settings. layerPage reads the layer categories,
 * the selected layer id and the transparency from MapViewModel, then shows a lazy grid of layers
 * above a transparency slider. Layer selection and slider changes both go back to the view model
 * through MapSettingsCallback instances that differ only in their second argument. layerItem draws
 * one selectable layer row and layerLabel draws a heading. The grid's column count and the
 * position of the transparency label depend on MarketUtils.isTablet().
 */
package com.cylara.news.ui.radar.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cylara.news.Layer
import com.cylara.news.LayerCategory
import com.cylara.news.ui.compose.theme.bodyLargeStyle
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.captionStyle
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.cylara.news.ui.compose.theme.subheadStyle
import com.cylara.news.ui.forecast.MapSettingsCallback
import com.cylara.news.utils.AnalyticsEffect
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.MapViewModel
import com.veldato.nbcots.nbcwashington.android.R
import garvavik.LayerGridBuilder
import garvavik.SliderContent

/**
 * Heading text from a string resource, padded horizontally by the layer_padding dimension so it
 * lines up with the layer rows, and 16dp vertically.
 */
@Composable
fun layerLabel(
    @StringRes labelResId: Int,
) {
    Text(
        text = stringResource(labelResId),
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.layer_padding),
                vertical = 16.dp,
            ),
        color = colorResource(id = R.color.labelColorPrimary),
        style = MaterialTheme.typography.bodyLargeStyle(),
    )
}

/**
 * One clickable layer row: name and description on the left, a 60dp thumbnail on the right, and a
 * divider below. When selected is true, a dimmed overlay with a selector icon covers the
 * thumbnail.
 */
@Composable
fun layerItem(
    layer: Layer,
    selected: Boolean,
    isActive: Boolean,
    onSelect: (String) -> Unit,
) {
    // Resolved during composition and used as a remember key, so the click lambda picks up a
    // changed label instead of keeping an old one.
    val liveRadar = stringResource(id = R.string.live_radar)
    val layerPadding = dimensionResource(id = R.dimen.layer_padding)
    // The radar layer is selected by the live-radar label, every other layer by its map name.
    val onClick = remember(layer, liveRadar, onSelect) {
        { onSelect(if (layer.titleResId == R.string.wsi_LayerSmartRadar_name) liveRadar else layer.wsiLayerName) }
    }
    // The whole column takes the click. isActive only changes the bottom padding, to 6dp when true
    // and 0dp when false.
    Column(
        modifier = Modifier
            .clickable(
                onClick = onClick,
            )
            .padding(
                start = layerPadding,
                end = layerPadding,
                top = 16.dp,
                bottom = if (isActive) 6.dp else 0.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(id = layer.nameRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.labelColorPrimary),
                    style = MaterialTheme.typography.labelLargeStyle(),
                )
                // minLines and maxLines are both 4, so every description is exactly four lines
                // tall whatever its length. Longer text is cut off with an ellipsis, and shorter
                // text is padded to the same height.
                Text(
                    text = stringResource(id = layer.descriptionRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.labelColorSecondary),
                    style = MaterialTheme.typography.captionStyle(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    minLines = 4,
                )
            }
            // The Box stacks the selection overlay on top of the thumbnail. The overlay has the
            // same 60dp size, so it covers the image exactly.
            Box {
                Image(
                    painter = painterResource(id = layer.imageRes),
                    contentDescription = "",
                    modifier = Modifier.size(60.dp),
                )
                if (selected) {
                    // A translucent rounded square with the selector icon centred on it. It is
                    // drawn only for the selected layer.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(
                                colorResource(id = R.color.overlay60),
                                RoundedCornerShape(3.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_layer_selector),
                            contentDescription = "",
                        )
                    }
                }
            }
        }
        Divider(
            thickness = 1.dp,
            color = colorResource(id = R.color.greyscale002),
        )
    }
}

/**
 * Entry point of the page. It observes the layers and the selected id as state, so a change to
 * either recomposes the grid.
 */
@Composable
fun layerPage(viewModel: MapViewModel) {
    val layers by viewModel.layers.observeAsState()
    // Read once as the LiveData's current value rather than observed, falling back to 0 when the
    // value is unset. The slider keeps its own copy from then on.
    val transparencyValue = viewModel.layerTransparency.value ?: 0
    val selectedId by viewModel.selectedLayerId.observeAsState()
    // Two grid columns on tablets and one elsewhere. The same check also decides where
    // transparencySlider places its label.
    val columnCount = if (MarketUtils.isTablet()) 2 else 1
    AnalyticsEffect("LayerPage")
    Column {
        // weight(1f) lets the grid take all height left over after the divider and the slider. A
        // missing selection becomes an empty id.
        layerGrid(
            layers = layers,
            columnCount = columnCount,
            selectedId = selectedId ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            // Shared view-model callback; the second argument selects the action
            onSelect = remember(viewModel) { MapSettingsCallback(viewModel, 1) },
        )
        Divider(
            thickness = 1.dp,
            color = colorResource(id = R.color.greyscale004),
        )
        // Slider moves are sent to the view model through the callback built with action 2. Layer
        // taps use the callback built with action 1.
        transparencySlider(
            transparencyValue,
            onTransparencyUpdate = remember(viewModel) { MapSettingsCallback(viewModel, 2) },
        )
    }
}

/**
 * Slider from 0 to 100 with "0%" and "100%" labels under it. Each move is reported through
 * onTransparencyUpdate.
 */
@Composable
fun transparencySlider(
    transparencyValue: Int,
    onTransparencyUpdate: (Int) -> Unit,
) {
    // remember has no key, so transparencyValue sets the slider position only on the first
    // composition. A different value passed in later does not move the thumb.
    val transparency = remember { mutableFloatStateOf(transparencyValue.toFloat()) }
    val layerPadding = dimensionResource(id = R.dimen.layer_padding)
    Column(
        modifier = Modifier
            .padding(
                start = layerPadding,
                top = 9.dp,
                end = layerPadding,
                bottom = 16.dp,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // On phones the label sits above the slider. On tablets it goes inside the row below,
        // between the percentage labels.
        if (!MarketUtils.isTablet()) {
            transparencyLabel(modifier = Modifier.fillMaxWidth())
        }
        val sliderColors = SliderDefaults.colors(
            thumbColor = colorResource(id = R.color.grey1),
            activeTrackColor = colorResource(id = R.color.linkColor),
            inactiveTrackColor = colorResource(id = R.color.grey1),
        )
        val interactionSource = remember { MutableInteractionSource() }
        // Updates the local slider state and forwards the value, truncated to a whole percentage
        val onValueChange: (Float) -> Unit =
            remember(onTransparencyUpdate) {
                { value: Float ->
                    transparency.floatValue = value
                    // toInt() truncates toward zero, so a drag to 42.9 reports 42 while the thumb
                    // stays at 42.9.
                    onTransparencyUpdate(value.toInt())
                }
            }
        // The thumb and the track are both drawn by SliderContent with the same colors, told apart
        // by its integer argument.
        Slider(
            value = transparency.floatValue,
            onValueChange = onValueChange,
            colors = sliderColors,
            interactionSource = interactionSource,
            thumb = { SliderContent(sliderColors, 0).Content(it) },
            track = { SliderContent(sliderColors, 1).Content(it) },
            valueRange = 0f..100f,
        )
        // The percentage labels sit at the two ends of the row. The weighted middle element, the
        // tablet label or an empty spacer, pushes them apart.
        Row {
            Text(
                text = stringResource(id = R.string.zero_percentage),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 10.dp),
                color = colorResource(id = R.color.labelColorPrimary),
                style = MaterialTheme.typography.subheadStyle(),
            )
            if (MarketUtils.isTablet()) {
                transparencyLabel(modifier = Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            Text(
                text = stringResource(id = R.string.hundred_percentage),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 10.dp),
                color = colorResource(id = R.color.labelColorPrimary),
                style = MaterialTheme.typography.subheadStyle(),
            )
        }
    }
}

/**
 * Centred caption for the slider. Callers pass the modifier: full width above the slider on
 * phones, weight(1f) inside the row on tablets.
 */
@Composable
fun transparencyLabel(modifier: Modifier) {
    Text(
        text = stringResource(id = R.string.layer_transparency),
        modifier = modifier,
        color = colorResource(id = R.color.labelColorPrimary),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMediumStyle(),
    )
}

/**
 * Lazy grid of layer categories with a fixed number of columns. A null layers list is passed
 * through to the builder unchanged.
 */
@Composable
private fun layerGrid(
    layers: List<LayerCategory>?,
    columnCount: Int,
    selectedId: String,
    modifier: Modifier,
    onSelect: (String) -> Unit,
) {
    val liveRadar = stringResource(id = R.string.live_radar)
    // The 1dp gaps between cells in both directions separate the grid cells.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        content =
            remember(columnCount, layers, selectedId, liveRadar, onSelect) {
                // The builder is remembered on every input it receives. A new content lambda is
                // created only when the layers, the column count, the selected id, the live-radar
                // label or the callback changes.
                LayerGridBuilder(
                    layers,
                    columnCount,
                    selectedId,
                    liveRadar,
                    onSelect,
                )
            },
    )
}
