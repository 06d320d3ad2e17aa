/*
 * Shows the map sheet's settings page: one radio row per MapType and an auto-play switch, both
 * drawn from MapViewModel's LiveData. Changes go out through two MapSettingsCallback objects, one
 * invoked with a MapType and one with a Boolean. The radio selection and the switch move only when
 * the view model's LiveData emits again.
 */
package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.MapType
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.cylara.news.ui.forecast.MapSettingsCallback
import com.cylara.news.utils.AnalyticsEffect
import com.cylara.news.viewmodel.MapViewModel
import com.veldato.nbcots.nbcwashington.android.R

/** The sheet's settings page: the base map type and radar auto play. */
@Composable
fun MapSettingsPage(viewModel: MapViewModel) {
    // Null until the LiveData emits. Each row compares its type against MapType.fromId of this id.
    val mapTypeId by viewModel.mapType.observeAsState()
    val autoPlay by viewModel.autoPlayRadar.observeAsState(false)
    // Both callbacks are remembered per view model, so the same instances survive recomposition.
    val onMapType = remember(viewModel) { MapSettingsCallback(viewModel, 3) }
    val onAutoPlay = remember(viewModel) { MapSettingsCallback(viewModel, 4) }
    AnalyticsEffect("MapSettingsPage")
    Column {
        layerLabel(R.string.settings)
        // One row per MapType entry, in declaration order. A row is selected when its type matches
        // the stored id.
        MapType.entries.forEach { type ->
            MapTypeRow(type, type == MapType.fromId(mapTypeId), onMapType)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.layer_padding), vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.radar_auto_play), style = MaterialTheme.typography.labelLargeStyle())
            Spacer(Modifier.weight(1f))
            // The switch shows the observed value. Flipping it passes the new value to onAutoPlay,
            // and the thumb follows once autoPlayRadar emits.
            Switch(checked = autoPlay, onCheckedChange = { onAutoPlay(it) })
        }
    }
}

/**
 * Both the row and its radio button call onSelect with the same type, so a tap on either selects
 * it. selected only sets the radio's look.
 */
@Composable
fun MapTypeRow(type: MapType, selected: Boolean, onSelect: (MapType) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(type) }
            .padding(horizontal = dimensionResource(R.dimen.layer_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = { onSelect(type) })
        Text(text = stringResource(type.labelRes), style = MaterialTheme.typography.labelLargeStyle())
    }
}
