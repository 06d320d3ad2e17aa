/*
 * Draws one section of a ten-day weather detail view, choosing what to show from a section index
 * fixed at construction and reading every displayed value from a TenDayVM. An instance is invoked
 * like a composable function, and the index decides how the untyped receiver is cast: a Modifier
 * for indices 0 to 4, a ColumnScope for anything else. Indices 0 to 4 draw feels-like
 * temperatures, a rotated wind arrow, sunrise and sunset rows, moon data and an optional ad. Any
 * other index draws the day summary card through BasicCard.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.network.model.Meta
import com.cylara.news.ui.compose.NbcAdViewComposable
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.cardTextStyle
import com.cylara.news.ui.compose.theme.headlineStyle
import com.cylara.news.ui.compose.theme.titleStyle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.WeatherAdUtils
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The sectionIndex never changes for an instance, while viewModel values are read again on each
 * composition.
 */
class TenDaySectionContent(private val sectionIndex: Int, private val viewModel: TenDayVM) {
    // The receiver is a Modifier for the indexed sections and the card's ColumnScope otherwise.
    @Composable
    operator fun invoke(receiver: Any) {
        // Each branch casts the receiver without a check, so a mismatch throws ClassCastException
        // during composition. For example, index 4 given a ColumnScope throws, and so does index 7
        // given a Modifier, because the else branch expects a ColumnScope.
        when (sectionIndex) {
            FEELS_LIKE_SECTION_INDEX -> {
                val modifier = receiver as Modifier
                Column(
                    modifier = modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // SpaceBetween on a full-height column pins the headline temperature to the
                    // top and the wind chill row to the bottom, with the heat index row between
                    // them.
                    Text(viewModel.highTemperature, style = MaterialTheme.typography.headlineStyle)
                    TenDayConditionVM.LabelValueRow(stringResource(R.string.heat_index), viewModel.heatIndex)
                    TenDayConditionVM.LabelValueRow(stringResource(R.string.wind_chill), viewModel.windChill)
                }
            }
            WIND_ARROW_SECTION_INDEX -> {
                val modifier = receiver as Modifier
                // The vertical arrow drawable is turned by windDirectionDegrees, so a value of 90
                // draws it horizontally. It is tinted with the theme accent and has an empty
                // content description.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_vertical),
                    contentDescription = "",
                    modifier = modifier
                        .padding(start = 4.dp)
                        .rotate(viewModel.windDirectionDegrees)
                        .semantics(mergeDescendants = false) {},
                    colorFilter = ColorFilter.tint(LocalNBCUColors.current.accent),
                )
            }
            SUN_SECTION_INDEX -> {
                val modifier = receiver as Modifier
                // The caller's modifier is not applied to this Column; it is passed to each icon
                // row instead. Both rows sit 16dp from the divider between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    TenDayConditionVM.IconLabelValueRow(R.string.sunrise, R.drawable.sunrise, viewModel.sunrise, modifier)
                    HorizontalDivider(color = LocalNBCUColors.current.divider)
                    TenDayConditionVM.IconLabelValueRow(R.string.sunset, R.drawable.sunset, viewModel.sunset, modifier)
                }
            }
            MOON_SECTION_INDEX -> {
                val modifier = receiver as Modifier
                Column(
                    modifier = modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The moon values are nullable and fall back to empty text, so the title and
                    // both rows are still laid out.
                    Text(viewModel.moonPhase ?: "", style = MaterialTheme.typography.titleStyle)
                    TenDayConditionVM.LabelValueRow(stringResource(R.string.moon_rise), viewModel.moonrise ?: "")
                    TenDayConditionVM.LabelValueRow(stringResource(R.string.moon_set), viewModel.moonset ?: "")
                }
            }
            AD_SECTION_INDEX -> {
                val modifier = receiver as Modifier
                val meta: Meta? = viewModel.adMeta
                // When adMeta is null, nothing is drawn for this section.
                if (meta != null) {
                    NbcAdViewComposable(
                        modifier,
                        WeatherAdUtils.buildWeatherAd(
                            if (MarketUtils.isTablet()) WeatherAdType.BOX_AD else WeatherAdType.BANNER_AD,
                            meta,
                            false,
                        ),
                        true,
                    )
                }
            }
            else -> (receiver as ColumnScope).BasicCard()
        }
    }

    /**
     * Builds the summary card. Merged semantics on the outer column let accessibility services
     * treat the card's texts as one node.
     */
    @Composable
    private fun ColumnScope.BasicCard() {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // A weight of 1 with fill lets the text column take all width left after the 62dp
                // icon, so long text wraps instead of pushing the icon out.
                Column(modifier = Modifier.weight(1.0f, true)) {
                    Text(viewModel.dayLabel, style = MaterialTheme.typography.cardTextStyle)
                    // Vertical padding of 4dp on an empty Spacer gives it a height of 8dp, the gap
                    // between the day label and the condition text.
                    Spacer(Modifier.padding(vertical = 4.dp))
                    Text(
                        viewModel.conditionText,
                        color = LocalNBCUColors.current.accent,
                        style = MaterialTheme.typography.cardTextStyle,
                    )
                    Spacer(Modifier.padding(vertical = 4.dp))
                    Row(
                        modifier = Modifier.padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each temperature shows its resource label, a space, then the value. High
                        // uses the primary color and low the secondary color.
                        Text(
                            "${stringResource(R.string.highTemp)} ${viewModel.highTemperature}",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.cardTextStyle,
                        )
                        Text(
                            "${stringResource(R.string.lowTemp)} ${viewModel.lowTemperature}",
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.cardTextStyle,
                        )
                    }
                }
                // Coil loads the icon from iconUrl into a fixed 62dp square aligned to the top of
                // the row.
                AsyncImage(
                    model = viewModel.iconUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(62.dp)
                        .align(Alignment.Top)
                        .semantics(mergeDescendants = false) {},
                )
            }
            NarrativeSection(stringResource(R.string.day), viewModel.dayNarrative)
            // The divider is 1dp thick, with 12dp of padding above and below it between the day
            // and night narratives.
            HorizontalDivider(
                Modifier.padding(vertical = 12.dp),
                1.dp,
                LocalNBCUColors.current.divider,
            )
            NarrativeSection(stringResource(R.string.night), viewModel.nightNarrative)
        }
    }

    /**
     * These indices name the five special sections; any other value, including a negative one,
     * selects the summary card.
     */
    private companion object {
        private const val FEELS_LIKE_SECTION_INDEX = 0
        private const val WIND_ARROW_SECTION_INDEX = 1
        private const val SUN_SECTION_INDEX = 2
        private const val MOON_SECTION_INDEX = 3
        private const val AD_SECTION_INDEX = 4
    }
}
