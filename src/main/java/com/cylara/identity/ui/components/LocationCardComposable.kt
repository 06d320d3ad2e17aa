/*
 * Draws one location's screen as a column on a gradient background: a back header, a scrollable
 * middle with the current conditions, the location card and an info line, then a bottom view. The
 * same dialogState is passed to the header's dismiss action, to LocationCard and to BottomView.
 * Condition position is not held here; it comes in as conditionPosition and changes go out through
 * updateConditionPosition to BottomView.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.identity.ui.screens.SaveDialogDismissAction
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.theme.bodyStyle
import com.cylara.news.ui.locations.BackHeader
import com.cylara.news.ui.locations.BottomView
import com.cylara.news.ui.locations.LocationCard
import com.cylara.news.ui.locations.LocationConditions
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.veldato.nbcots.nbcwashington.android.R
import com.cyratra.android.R as TaboolaR

@Composable
internal fun LocationCardComposable(
    modifier: Modifier,
    conditions: CurrentConditionsUIModel?,
    isEnabled: Boolean,
    onBack: () -> Unit,
    dialogState: MutableState<Boolean>,
    updateConditionPosition: (Int) -> Unit,
    conditionPosition: Int,
    location: Location,
) {
    // Falls back to a flat blue gradient when no condition colors are available
    val colors = conditions?.gradientColors ?: listOf(
        colorResource(R.color.blue500),
        colorResource(R.color.blue500),
    )
    // With the fallback, both stops are the same color, so the gradient draws as a flat fill.
    val brush = Brush.linearGradient(colors)
    Column(
        modifier = modifier.background(brush),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Remembered with onBack as key, so the header keeps the same action object across
        // recompositions and gets a new one only when onBack changes.
        val dismissAction = remember(onBack) { SaveDialogDismissAction(dialogState, onBack) }
        BackHeader(
            isEnabled = isEnabled,
            bttnAction = dismissAction,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.location_card_padding)))
        // weight(1f) makes this column take the height left between the header and BottomView, and
        // verticalScroll lets taller content scroll inside it. While isEnabled is true, its height
        // is capped at 343dp; otherwise there is no cap.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.location_card_inside_padding))
                .heightIn(max = if (isEnabled) 343.dp else Dp.Unspecified)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            LocationConditions(
                conditions,
                location.displayName,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Gets the same dialogState as the dismiss action and BottomView, so all three read
            // and write one dialog flag.
            LocationCard(dialogState, location)
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                val string = stringResource(id = R.string.alerts_info)
                Text(
                    text = string,
                    color = colorResource(id = TaboolaR.color.white),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyStyle,
                )
            }
        }
        // Placed after the weighted column, so it stays at the bottom however much the middle
        // scrolls.
        BottomView(
            dialogState,
            updateConditionPosition,
            conditionPosition,
            isEnabled,
        )
    }
}
