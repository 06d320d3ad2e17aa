package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.ui.compose.text.LabelText
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.compose.text.SubheaderText
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun showConditionsRow(state: LazyListState, hourly: ArrayList<HourlyUiModel>) {

    // The item index is ignored here, because each conditions cell needs only its own model.
    StickyHeaderLazyRow(state, hourly, itemContent = { _, model -> showHourlyConditionsItem(model) })

}


/**
 * Used to show Weather conditions
 * */
@Composable
fun showHourlyConditionsItem(uiModel: HourlyUiModel) {

    // mergeDescendants makes the cell's texts and image read as one accessibility node. The fixed
    // 64.dp width keeps the columns aligned across the row.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(64.dp)
            .semantics(mergeDescendants = true) {}
    ) {
        // isFirstHour selects the text style and colour: SecondaryText with the primary label colour, or
        // LabelText with the secondary label colour.
        if (uiModel.isFirstHour) {
            SecondaryText(
                modifier = Modifier.semantics {
                    contentDescription = uiModel.hourLabel
                },
                text = uiModel.hourLabel,
                color = colorResource(id = R.color.labelColorPrimary)
            )
        } else {
            LabelText(
                modifier = Modifier.semantics {
                    contentDescription = uiModel.hourLabel
                },
                text = uiModel.hourLabel,
                color = colorResource(id = R.color.labelColorSecondary)
            )
        }
        // The placeholder is shown while the image at conditionIconUrl loads. ContentScale.Inside never enlarges
        // the image beyond the 42.dp box.
        AsyncImage(
            model = uiModel.conditionIconUrl,
            contentDescription = uiModel.conditionDescription,
            contentScale = ContentScale.Inside,
            placeholder = painterResource(R.drawable.placeholder),
            modifier = Modifier.size(42.dp)
        )
        SubheaderText(text = uiModel.temperature, color = colorResource(id = R.color.labelColorPrimary))

        val rLable = stringResource(R.string.chance_of_precipitation)
        // The whole row, icon and text together, is faded by precipitationAlpha through alpha,
        // which takes values from 0 to 1.
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.5.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 4.dp)
                .alpha(uiModel.precipitationAlpha)
        ) {
            // The icon has a null description, so screen readers skip it and read only the label
            // text next to it.
            Image(
                painter = painterResource(uiModel.precipitationIconRes),
                modifier = Modifier
                    .size(10.dp),
                contentDescription = null,
            )
            LabelText(
                modifier = Modifier.semantics {
                    // The spoken text adds the localized precipitation label before the value,
                    // because the visible text shows only precipitationChance.
                    contentDescription = "$rLable ${uiModel.precipitationChance}"
                },
                text = uiModel.precipitationChance,
                color = colorResource(id = R.color.labelColorPrimary)
            )
        }

    }
}
