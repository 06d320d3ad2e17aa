/*
 * Renders the hourly feels-like temperatures as a row of fixed-width cells, each holding an hour
 * label, the temperature and one slice of a line graph. showFeelsLikeRow scales every feels-like
 * value between the list's minimum and maximum once, then hands the full scaled list and each
 * cell's index to showFeelsLikeItem. The cell reads its labels from models[index] and passes the
 * whole list and the index on to QuadraticLineGraph, so both lists must keep the same order and
 * length.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.LabelText
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.compose.text.SubheaderText
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun showFeelsLikeRow(state: LazyListState, uiModel: ArrayList<HourlyUiModel>) {
    // minBy and maxBy throw NoSuchElementException on an empty list, so the row needs at least one
    // hour.
    val minValue = uiModel.minBy { it.feelsLike }.feelsLike
    val maxValue = uiModel.maxBy { it.feelsLike }.feelsLike
    // Scale each feels-like value between the lowest and highest one of the list
    val list = ArrayList(uiModel.map { (it.feelsLike - minValue) / (maxValue - minValue) })

    // Each item receives the whole scaled list plus its own index, so the graph segment drawn in
    // one cell can use its neighbours' values. For example, feelsLike values 60, 70 and 80 scale to 0, 0.5
    // and 1.
    StickyHeaderLazyRow(state, uiModel, 0.dp, itemContent = { index, _ -> showFeelsLikeItem(uiModel, list, index) })
}

/**
 * Used to show Feels Like Temperature
 * */
@Composable
fun showFeelsLikeItem(models: ArrayList<HourlyUiModel>, values: ArrayList<Float>, index: Int) {
    // Two colours, start and end, are passed to QuadraticLineGraph together with a separate line
    // colour.
    val colors = listOf(
        colorResource(id = R.color.blueGradientStart),
        colorResource(id = R.color.blueGradientEnd)
    )
    // Every cell takes the same dimension-resource width, so neighbouring graph slices meet at
    // cell edges; mergeDescendants lets accessibility read the hour label and temperature as one
    // item.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.hourly_graph_canvas_width))
            .semantics(mergeDescendants = true) {}
    ) {

        // index must be valid for models, and values[index] must belong to the same hour.
        val model = models[index]
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column whatever width the trailing spacer leaves in the
            // row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ) {
                // The same 18.dp height is used on both branches, so the rows line up whichever
                // text style isFirstHour selects.
                if (model.isFirstHour) {
                    SecondaryText(
                        modifier = Modifier
                            .height(18.dp)
                            .semantics {
                            contentDescription = model.hourLabel
                        },
                        text = model.hourLabel,
                        color = colorResource(id = R.color.labelColorPrimary)
                    )
                } else {
                    LabelText(
                        modifier = Modifier
                            .height(18.dp)
                            .semantics {
                            contentDescription = model.hourLabel
                        },
                        text = model.hourLabel,
                        color = colorResource(id = R.color.labelColorSecondary)
                    )
                }
                SubheaderText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = buildString {
                        // feelsLike is appended in its default string form before the degree sign.
                        append(model.feelsLike)
                        append("\u00b0")
                    }, color = colorResource(id = R.color.labelColorPrimary)
                )

            }

            // Spacing sits after the text, inside the cell's fixed width, so it narrows the text
            // column instead of widening the cell.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.hourly_graph_item_spacing)))

        }
        // Keeps a fixed 20.dp gap between the temperature text and the graph.
        Spacer(modifier = Modifier.height(20.dp))
        // The graph fills the rest of the cell's height and its full width, and gets the whole
        // scaled list plus this index rather than a single value.
        QuadraticLineGraph(
            values = values,
            index = index,
            colors = colors,
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(1f),
            color = colorResource(id = R.color.lightBlue600)

        )

    }

}
