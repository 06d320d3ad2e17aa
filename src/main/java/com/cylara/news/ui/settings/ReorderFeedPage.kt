/*
 * Shows a settings page where the user drags weather modules into a new order. ReorderFeedPage
 * lays out a title bar and divider above a ReorderableLazyColumn, which draws each module with
 * WeatherModuleCard. Each reorder forwards the new list to onItemMoved and sets a moved flag. When
 * the page leaves the composition, a DisposableEffect passes that flag to onDispose, so the caller
 * learns whether any move happened during the visit.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.NavigationIconType
import com.cylara.news.ui.compose.reorder.ReorderableLazyColumn
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.showTitleBar
import com.cylara.news.utils.logScreenView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Draws one module as a full-width card with corners rounded to 8 percent of its size and a 2 dp
 * elevation; the parameter named it is the module being shown.
 */
@Composable
fun WeatherModuleCard(it: WeatherModule){
    Card(
        modifier = Modifier
            .fillMaxWidth(1f),
        shape = RoundedCornerShape(8),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        WeatherModuleItemContent(weatherModule = it)
    }

}

/**
 * The same SnapshotStateList is handed to ReorderableLazyColumn as its items. onDispose receives
 * true only if at least one reorder happened since the page entered the composition, because the
 * flag starts false and only onReorder sets it.
 */
@Composable
fun ReorderFeedPage(
    list: SnapshotStateList<WeatherModule>,
    onItemMoved: (List<WeatherModule>) -> Unit,
    showBack: Boolean,
    onBackClicked: () -> Unit,
    onDispose: (Boolean) -> Unit
) {
    // The flag is remembered state, read only by the callbacks, so setting it never triggers
    // recomposition and the dispose callback sees a move made after a recomposition.
    var isModuleMoved by remember { mutableStateOf(false) }

    // This is a plain call in the composable body rather than inside an effect, so it runs every
    // time this function recomposes.
    logScreenView("ReorderFeedPage")

    // Keyed on Unit, so the effect is set up once on entry and its onDispose runs once on exit,
    // not on recomposition; it reads isModuleMoved at that moment and so reports the latest value.
    DisposableEffect(Unit) {
        // This block is executed when the composable enters the composition.

        onDispose {
            // This block is executed when the composable leaves the composition.
            onDispose(isModuleMoved)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The back icon appears only when showBack is true; otherwise no navigation icon is drawn.
        showTitleBar(
            type = if (showBack) NavigationIconType.BACK else NavigationIconType.NONE,
            onBackClicked = onBackClicked,
            title = stringResource(id = R.string.reorder_feed),
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1f), color = colorResource(R.color.greyscale003)
        )

        ReorderableLazyColumn(
            items = list,
            // Current conditions stays first; every other module may be dragged.
            isItemDraggable = { _, item -> item.isReorderable },
            onReorder = {
                if (!isModuleMoved) {
                    // The check only skips rewriting a flag that is already true. onItemMoved
                    // still runs on every reorder, so the caller receives each intermediate order,
                    // not just the final one.
                    isModuleMoved = true
                }
                onItemMoved(it)
            },
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) { _, weatherModule ->
            WeatherModuleCard(weatherModule)
        }

    }
}
