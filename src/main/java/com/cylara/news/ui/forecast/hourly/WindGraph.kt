/*
 * Lays out the hourly wind graph. A sticky-header lazy row renders one column per hour, holding an
 * hour label and a canvas painted by HourlyGraphDrawer. That drawer gets the current, previous and
 * next wind speeds plus an arrow painter rotated to the hour's wind angle. Neighbour indices are
 * clamped at the ends of the list, so the first and last hours reuse their own speed for the
 * missing side. The column merges its children's semantics, and the label and the canvas each set
 * an explicit content description.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.LabelText
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.utils.WeatherImageUtils
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.veldato.nbcots.nbcwashington.android.R
import java.util.ArrayList

@Composable
internal fun WindGraphRow(state: LazyListState, uiModel: ArrayList<HourlyUiModel>) {
    // The item model handed to the lambda is ignored. The item reads from the whole list instead,
    // because it needs the neighbouring hours.
    StickyHeaderLazyRow(state, uiModel, 0.dp) { index, _ ->
        WindGraphItem(uiModel, index)
    }
}

@Composable
internal fun WindGraphItem(uiList: ArrayList<HourlyUiModel>, index: Int) {
    Column(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.hourly_graph_canvas_width))
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // index must be within uiList, or this lookup throws.
        val uiModel = uiList[index]
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // The isFirstHour flag picks primary-coloured secondary text over secondary-coloured
            // label text; both replace their semantics with windSpokenText.
            if (uiModel.isFirstHour) {
                SecondaryText(
                    modifier = Modifier
                        .height(18.dp)
                        .clearAndSetSemantics { contentDescription = uiModel.windSpokenText },
                    text = uiModel.hourLabel,
                    color = colorResource(R.color.labelColorPrimary),
                )
            } else {
                LabelText(
                    modifier = Modifier
                        .height(18.dp)
                        .clearAndSetSemantics { contentDescription = uiModel.windSpokenText },
                    text = uiModel.hourLabel,
                    color = colorResource(R.color.labelColorSecondary),
                )
            }
            // Trailing space after the label, as wide as the item spacing that is also passed to
            // the drawer.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.hourly_graph_item_spacing)))
        }
        // Clamped so lookups stay in range. With 5 hours, index 4 keeps nextIndex 4 and index 0
        // keeps previousIndex 0, so edge hours compare with themselves.
        val nextIndex =
            if (index < uiList.lastIndex) {
                index + 1
            } else {
                index
            }
        val previousIndex =
            if (index > 0) {
                index - 1
            } else {
                index
            }

        // The same windSpeed value is converted to a float for the graph and also joined with the
        // mph text for the canvas description.
        val currentValue = uiModel.windSpeed.toFloat()
        val nextValue =
            uiList[nextIndex].windSpeed.toFloat()
        val previousValue =
            uiList[previousIndex].windSpeed.toFloat()

        val textMeasurer = rememberTextMeasurer()
        val textStyle =
            MaterialTheme.typography.primaryLabelStyle()
        val windArrowVector = ImageVector.vectorResource(R.drawable.ic_wind_arrow)
        // Copy of the arrow vector, rotated around its centre to the wind direction
        val rotatedVector =
            ImageVector.Builder(
                name = windArrowVector.name,
                defaultWidth = windArrowVector.defaultWidth,
                defaultHeight = windArrowVector.defaultHeight,
                viewportWidth = windArrowVector.viewportWidth,
                viewportHeight = windArrowVector.viewportHeight,
                tintColor = windArrowVector.tintColor,
                tintBlendMode = windArrowVector.tintBlendMode,
                autoMirror = windArrowVector.autoMirror,
            ).apply {
                WeatherImageUtils.appendGroup(
                    this,
                    windArrowVector.root,
                    uiList[index].windAngle.toFloat(),
                    windArrowVector.defaultWidth / 2,
                    windArrowVector.defaultHeight / 2,
                )
            }.build()
        // The painter is one of the remember keys below, so a new painter causes the draw callback
        // to be rebuilt.
        val painter = rememberVectorPainter(rotatedVector)

        val mph = stringResource(id = R.string.mph)

        val linkColor = colorResource(R.color.labelColorLink)
        val primaryColor = colorResource(R.color.labelColorPrimary)
        // The speed text and the mph string are joined with no separator added here.
        val contentDescriptionValue = uiModel.windSpeed + mph
        val itemSpacing = dimensionResource(id = R.dimen.hourly_graph_item_spacing)
        val canvasWidth = dimensionResource(id = R.dimen.hourly_graph_canvas_width)
        // The canvas is fixed at 87dp high and uses the same width as the column.
        Canvas(
            modifier = Modifier.width(canvasWidth).height(95.dp - 8.dp).semantics {
                contentDescription = contentDescriptionValue
            },
            onDraw = remember(index, uiModel, primaryColor, mph, textMeasurer, uiList, currentValue, previousValue, nextValue, itemSpacing, linkColor, textStyle, painter) {
                HourlyGraphDrawer(
                    textMeasurer, uiList, currentValue, previousValue, nextValue, itemSpacing, index,
                    linkColor, textStyle, uiModel, primaryColor, mph, painter,
                )
            },
        )
    }
}
