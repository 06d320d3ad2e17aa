/*
 * Draws the hourly humidity graph as a row of fixed-width cells, one per hour. The row converts
 * every hour's humidity into a 0 to 1 fraction once, then gives each cell the whole fraction list
 * and its own index. Each cell shows the hour label, the humidity percentage and its piece of a
 * smoothed line through those fractions.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

/**
 * The hourly humidity graph: each hour's relative humidity over a line through the hours' values,
 * 0 to 100 percent from the bottom of the graph to its top.
 */
@Composable
fun HumidityGraphRow(state: LazyListState, uiModel: ArrayList<HourlyUiModel>) {
    // Integer percentages become fractions: 65 becomes 0.65, so 0 is the bottom of the graph and
    // 100 is the top.
    val list = ArrayList(uiModel.map { it.humidity / 100f })
    // Each cell gets the whole list, so its piece of the line joins its neighbours'.
    StickyHeaderLazyRow(state, uiModel, 0.dp, itemContent = { index, _ -> HumidityGraphItem(uiModel, list, index) })
}

/** One hour of the humidity graph: its time, its humidity and its piece of the line. */
@Composable
fun HumidityGraphItem(models: ArrayList<HourlyUiModel>, values: ArrayList<Float>, index: Int) {
    // index must be within models. values comes from the same list, so both have the same length.
    val model = models[index]
    // The fixed width from the dimension resource keeps cells aligned with their line segments.
    // Merged semantics make accessibility services read each cell as a single item.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.hourly_graph_canvas_width))
            .semantics(mergeDescendants = true) {}
    ) {
        // The first hour uses secondary text in the primary colour, and later hours use label text
        // in the secondary colour. Each label's content description is its hour label.
        if (model.isFirstHour) {
            SecondaryText(
                modifier = Modifier.height(18.dp).semantics { contentDescription = model.hourLabel },
                text = model.hourLabel,
                color = colorResource(id = R.color.labelColorPrimary)
            )
        } else {
            LabelText(
                modifier = Modifier.height(18.dp).semantics { contentDescription = model.hourLabel },
                text = model.hourLabel,
                color = colorResource(id = R.color.labelColorSecondary)
            )
        }
        SubheaderText(
            modifier = Modifier.padding(top = 4.dp),
            text = "${model.humidity}%",
            color = colorResource(id = R.color.labelColorPrimary)
        )
        // A fixed 20 dp gap separates the text from the line graph below it.
        Spacer(modifier = Modifier.height(20.dp))
        // The graph fills the rest of the cell. Its gradient runs from the blue start colour to
        // the blue end colour, with the line drawn in lightBlue600.
        QuadraticLineGraph(
            values = values,
            index = index,
            colors = listOf(colorResource(id = R.color.blueGradientStart), colorResource(id = R.color.blueGradientEnd)),
            modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(1f),
            color = colorResource(id = R.color.lightBlue600)
        )
    }
}
