/*
 * Renders a ten-day forecast card as a list of tappable day rows. TenDayForecastSection gets a
 * Hilt TenDayViewModel, binds it to the shared ComposeWeatherViewModel and collects its forecast
 * list, drawing nothing while that list is null. TenDayCard wraps TenDayList in a BasicCard, and
 * TenDayList measures sample strings on each composition so every ClickableDayRow gets the same
 * day and precipitation column widths. Each row shows the day label, PrecipitationInfo and
 * DayTemperatureRow, and a tap hands the row's list index to the weather view model's navigate.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.forecastRowText
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Shows the weather icon, then a precipitation icon and value; precipitationWidth is a dp amount
 * passed as a Float, so every row reserves the same text width.
 */
@Composable
fun PrecipitationInfo(vm: TenDayVM, precipitationWidth: Float) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        AsyncImage(
            model = vm.iconUrl,
            contentDescription = vm.iconDescription,
            modifier = Modifier.size(32.dp).align(Alignment.CenterVertically)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The values "-", "0" and null all count as no precipitation, so no icon is drawn. Any
            // other value uses the row's own icon, or the umbrella drawable when precipitationIcon
            // is null. For example, "40%" with a null icon shows the umbrella and "40%".
            val painter = if (vm.precipitation == "-" || vm.precipitation == "0" || vm.precipitation == null)
                null
            else painterResource(
                vm.precipitationIcon ?: R.drawable.ic_umbrella
            )
            // Keep the icon slot's space when there is no precipitation icon
            painter?.let {
                Image(
                    painter = it,
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(LocalNBCUColors.current.iconTint())
                )
            } ?: Spacer(Modifier.size(16.dp).align(Alignment.CenterVertically))
            Spacer(Modifier.width(4.dp))
            // The text is empty whenever the painter was skipped, and painter is always null when
            // precipitation is null, so the non-null assertion is never reached with null. The
            // fixed width still holds the slot, which keeps the temperature columns aligned.
            Text(
                text = if (painter == null || vm.precipitation == null) "" else vm.precipitation!!,
                style = MaterialTheme.typography.forecastRowText(),
                color = colorResource(id = R.color.labelColorPrimary),
                textAlign = TextAlign.Start,
                modifier = Modifier.width(precipitationWidth.dp)
            )
        }
    }
}

/**
 * Shows the high in the primary label colour and the low in the secondary colour, each in a fixed
 * 36dp slot, followed by a right chevron.
 */
@Composable
fun DayTemperatureRow(vm: TenDayVM) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 76dp minimum matches the row inside it: 36 + 4 + 36.
        Column(
            modifier = Modifier
                .widthIn(min = 76.dp)
        ) {
            Row {
                Text(
                    text = vm.highTemperature,
                    style = MaterialTheme.typography.forecastRowText(),
                    color = colorResource(id = R.color.labelColorPrimary),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.width(36.dp)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = vm.lowTemperature,
                    style = MaterialTheme.typography.forecastRowText(),
                    color = colorResource(id = R.color.labelColorSecondary),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.width(36.dp)
                )
            }
        }
        Image(
            painterResource(id = R.drawable.ic_chevron_right),
            "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
        )
    }
}


/**
 * Entry point for the forecast section; it returns without emitting anything until the forecast
 * list has a value.
 */
@Composable
fun TenDayForecastSection(
    modifier: Modifier, weatherViewModel: ComposeWeatherViewModel
) {
    val localizedViewModel = hiltViewModel<TenDayViewModel>()
    // This runs on every recomposition, so the same weather view model is bound repeatedly.
    localizedViewModel.bindWeatherViewModel(weatherViewModel)
    val localizedData = localizedViewModel.forecastList.collectAsStateWithLifecycle().value
    // While the flow holds null, not even the card header is shown.
    localizedData ?: return
    // Keyed on weatherViewModel, so these lambdas keep their identity across recompositions and
    // are rebuilt only when a different view model is passed in.
    val navigate = remember(weatherViewModel) {
        { index: Int -> weatherViewModel.navigate(index) }
    }

    val onSeeMore = remember(weatherViewModel) { { weatherViewModel.seeMore() } }
    TenDayCard(
        modifier = modifier,
        localizedData,
        navigateCallback = navigate,
        onSeeMore = onSeeMore
    )
}

/**
 * One forecast row: the day label on the leading side, and precipitation and temperatures pushed
 * to the trailing side.
 */
@Composable
fun ClickableDayRow(
    tenDayVM: TenDayVM,
    precipitationWidth: Float,
    dayWidth: Float,
    onClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable {
                onClick()
            }
            .semantics(mergeDescendants = true) { }
            .clearAndSetSemantics { contentDescription = tenDayVM.dayLabel }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(1f)
    ) {
        Text(
            text = tenDayVM.dayLabel,
            style = MaterialTheme.typography.forecastRowText(),
            color = colorResource(id = R.color.labelColorPrimary),
            maxLines = 1,
            modifier = Modifier.width(dayWidth.dp)
        )
        // The weighted spacer takes all remaining width, so the day label stays at the start and
        // the other columns line up at the end.
        Spacer(Modifier.weight(1f, true))
        PrecipitationInfo(
            tenDayVM,
            precipitationWidth
        )
        Spacer(Modifier.width(20.dp))
        DayTemperatureRow(tenDayVM)
    }
}

/**
 * Lays out one row per forecast entry, each followed by a divider, the last one included.
 */
@Composable
fun TenDayList(
    list: List<TenDayVM>, navigateCallback: (Int) -> Unit
) {
    // Measure sample texts so the day and precipitation columns line up across rows
    val textMeasurer = rememberTextMeasurer()
    // The sample's measured pixel width becomes the fixed dp width of every row's day column, so
    // longer labels are cut to one line within it.
    val dayResult = textMeasurer.measure("WWW XX ", style = MaterialTheme.typography.forecastRowText())
    val dayWidth = with(LocalDensity.current) {
        dayResult.size.width.toDp().value
    }
    // The width of "100%" in the row style sets the precipitation text slot, and shorter values
    // such as "40%" are start-aligned within it.
    val precipitationResult = textMeasurer.measure("100%", style = MaterialTheme.typography.forecastRowText())
    val precipitationWidth = with(LocalDensity.current) {
        precipitationResult.size.width.toDp().value
    }
    list.forEachIndexed { index, vm ->
        val v = vm
        // index is the row's position in the list, and it is what navigateCallback receives.
        ClickableDayRow(v, precipitationWidth, dayWidth) { navigateCallback(index) }
        Divider(color = LocalNBCUColors.current.dividerColor())
    }
}

/**
 * Wraps the list in a card headed by the localized ten-day title.
 */
@Composable
internal fun TenDayCard(
    modifier: Modifier = Modifier,
    list: List<TenDayVM>,
    navigateCallback: (Int) -> Unit,
    onSeeMore: () -> Unit,
) {
    BasicCard(
        modifier = modifier,
        header = { Text(text = stringResource(R.string.ten_day_forecast), color = colorResource(R.color.labelColorPrimary)) },
        enabled = true
    ) {
        TenDayList(list, navigateCallback)
    }
}
