/*
 * Shows the temperature unit setting as a title bar, a divider and a tappable list of units, with
 * a checkmark beside the current one. The list comes from the view model's state flow. A tap calls
 * the view model's onSelect, which stores the choice. A preference listener then rebuilds the
 * list, and the checkmark moves when the new list is collected.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.ui.NavigationIconType
import com.cylara.news.ui.showTitleBar
import com.cylara.news.ui.compose.theme.titleMediumStyle
import com.cylara.news.utils.AnalyticsEffect
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The back arrow appears only when showBackButton is true. With NONE, onBackClicked is still
 * passed to the title bar.
 */
@Composable
fun TemperatureUnitScreen(
    showBackButton: Boolean = true,
    model: TemperatureUnitViewModel = hiltViewModel(), onBackClicked: () -> Unit
) {
    // Collection is lifecycle-aware, so updates are only gathered while the screen is at least
    // started.
    val options by model.units.collectAsStateWithLifecycle()

    // Reports this screen to analytics under a fixed name.
    AnalyticsEffect(screenName = "TemperatureUnitScreen")
    Column(
        modifier = Modifier.safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        showTitleBar(
            if (showBackButton) NavigationIconType.BACK else NavigationIconType.NONE,
            onBackClicked,
            stringResource(id = R.string.units)
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.greyscale003)
        )
        // The view model's method reference is the tap handler, so taps reach onSelect directly.
        TemperatureUnitView(options, model::onSelect)
    }
}

@Composable
fun TemperatureUnitView(
    pairs: List<Pair<Boolean, TemperatureUnitType>>,
    onSelectedChanged: (Pair<Boolean, TemperatureUnitType>) -> Unit
) {
    Box(
        modifier = Modifier.padding(horizontal = 32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            items(pairs) { item ->
                TemperatureUnitItem(item, onSelectedChanged)
                // A divider is drawn below every row except the last. With the two units, that
                // gives exactly one divider between them.
                if (pairs.last() != item) {
                    HorizontalDivider(color = colorResource(id = R.color.greyscale004))
                }
            }
        }
    }
}

@Composable
fun TemperatureUnitItem(
    pair: Pair<Boolean, TemperatureUnitType>,
    onSelectedChanged: (Pair<Boolean, TemperatureUnitType>) -> Unit,
) {
    // The string is read here, in composable scope, because the semantics lambda below cannot call
    // stringResource.
    val selectedText = stringResource(R.string.selected_accessibility)
    // Merging descendants makes the label and the checkmark's state one accessibility node. A
    // screen reader then reads the row as a single clickable item.
    Row(
        modifier =
            Modifier
                .clickable { onSelectedChanged(pair) }
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .padding(end = 16.dp)
                .height(44.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = pair.second.resId),
            style = MaterialTheme.typography.titleMediumStyle(),
            color = MaterialTheme.colorScheme.primary
        )
        // The Boolean half of the pair marks the unit currently stored, so only that row gets a
        // checkmark.
        if (pair.first) {
            Image(
                painter = painterResource(id = R.drawable.checkmark), contentDescription = "",
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // The selected state is announced through this description, not through
                    // contentDescription.
                    stateDescription = selectedText
                }
            )

        }
    }
}
