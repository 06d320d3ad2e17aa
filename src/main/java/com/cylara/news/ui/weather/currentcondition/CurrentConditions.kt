/*
 * Renders the current weather conditions from a CurrentConditionsUIModel as Compose UI.
 * ConditionsCard reads the tablet flag and passes it, with the model and click callback, to
 * ForecastCard. ForecastCard turns the model's gradient colors into a brush and hands everything
 * to ForecastCardContent inside a BasicCard. ConditionsContent stacks the temperature, description
 * and detail rows vertically, while ConditionsLayout puts temperature, description and the
 * full-forecast link on one row with the details below a divider. Both reuse TemperatureSection,
 * TemperatureRange and WindAndSunTimes, and several rows merge descendant semantics so
 * accessibility services read each group as one item.
 */
package com.cylara.news.ui.weather.currentcondition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.ColoredText
import com.cylara.news.ui.compose.text.HeaderText
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.compose.text.SubheaderText
import com.cylara.news.ui.compose.theme.arthouseFamily
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun ConditionIcon(imageUrl: String, contentDescription: String) {
    // LocalInspectionMode is true in tooling previews, where the bundled sunny drawable is drawn
    // instead of loading imageUrl, so the preview still shows an icon.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(id = R.drawable.ic_sunny),
            contentDescription = contentDescription,
            modifier = Modifier.size(80.dp)
        )
    } else {
        // Coil loads imageUrl here. Both branches use the same 80 dp size, so the layout is the
        // same in preview and at runtime.
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = Modifier.size(80.dp)
        )
    }
}

/**
 * The model may be null. In that case the text shows "-" and the icon gets an empty URL and an
 * empty description. The spacing value is in dp: ConditionsContent passes 4, and ConditionsLayout
 * keeps the default of 8.
 */
@Composable
fun TemperatureSection(model: CurrentConditionsUIModel?, spacing: Float = 8f) {
    // Merging descendants makes the temperature text and the icon's description one accessibility
    // node.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.semantics(mergeDescendants = true) {}
    ) {
        Text(
            text = model?.temperature ?: "-",
            style = TextStyle(
                fontFamily = arthouseFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 60.sp,
                lineHeight = 74.28.sp,
                letterSpacing = 1.2.sp
            ),
            color = colorResource(R.color.white)
        )
        Spacer(modifier = Modifier.width(spacing.dp))
        ConditionIcon(
            imageUrl = model?.iconUrl ?: "",
            contentDescription = model?.description ?: ""
        )
    }
}

/**
 * Card showing the current conditions over a gradient built from the observation.
 */
@Composable
fun ForecastCard(
    observation: CurrentConditionsUIModel,
    isTablet: Boolean,
    onClickForecast: () -> Unit
) {
    // With no start or end offsets, linearGradient runs diagonally from the top-left to the
    // bottom-right of the area it fills.
    val gradientBrush = Brush.linearGradient(colors = observation.gradientColors)
    BasicCard {
        ForecastCardContent(
            gradientBrush = gradientBrush,
            onClickForecast = onClickForecast,
            isTablet = isTablet,
            observation = observation
        )
    }
}

/**
 * This is the stacked variant. The top row holds the temperature and the full-forecast link, and
 * the description and details sit in rows below it.
 */
@Composable
fun ConditionsContent(model: CurrentConditionsUIModel) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(top = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.Top, modifier = Modifier.padding(horizontal = 16.dp)) {
            TemperatureSection(model, spacing = 4f)
            // The Row measures this after TemperatureSection, so its fillMaxWidth takes only the
            // width left over. Its End arrangement then pushes the link to the trailing edge.
            FullForecastButton()
        }
        // A null description skips the subheader entirely, so no empty gap is left between the
        // temperature and the details.
        model.description?.let {
            SubheaderText(
                text = it,
                color = Color.White,
                modifier = Modifier
                    .semantics {}
                    .fillMaxWidth()
                    .padding(start = 16.dp)
            )
        }
        // The feels-like, high/low, wind and sun values are merged into one accessibility node.
        // Padding is given as start, top, end, bottom, so the range row has 14 dp below it before
        // the divider.
        Column(
            verticalArrangement = Arrangement.Top, modifier = Modifier.semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.Start
        ) {
            TemperatureRange(model = model,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp, 16.dp, 14.dp),
                horizontal = Arrangement.SpaceBetween)
            HorizontalDivider(color = colorResource(R.color.primary_dark_divider))
            WindAndSunTimes(model = model,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 7.dp),
                horizontal = Arrangement.SpaceBetween)
        }
    }
}

/**
 * This is the single-row variant: temperature, description and the full-forecast link share the
 * first row, and all details share the second.
 */
@Composable
fun ConditionsLayout(model: CurrentConditionsUIModel) {
    Column(horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(30.dp, 26.dp)) {
            TemperatureSection(model)
            // The description only appears when it is non-null, and it is placed between the
            // temperature and the link with a 40 dp start gap.
            model.description?.let { HeaderText(
                text = it,
                color = Color.White,
                modifier = Modifier
                    .padding(start = 40.dp, end = 16.dp)
                    .semantics {}
            ) }
            FullForecastButton()
        }
        HorizontalDivider(color = colorResource(R.color.primary_dark_divider))
        // SpaceBetween keeps the range group at the start and the wind/sun group at the end. Both
        // groups wrap their content, so the free space falls between them.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .padding(30.dp, 7.dp)
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth()
        ) {
            TemperatureRange(model = model, modifier = Modifier.wrapContentWidth(), spacing = 6f)
            WindAndSunTimes(model = model, modifier = Modifier.wrapContentWidth(), horizontal = Arrangement.spacedBy(10.dp))
        }
    }
}

/**
 * Current conditions card; the layout depends on whether the device is a tablet.
 */
@Composable
fun ConditionsCard(uiModel: CurrentConditionsUIModel, onClickFullForecast: () -> Unit) {
    // The flag only changes the isTablet argument. Both branches pass the same model and callback
    // to ForecastCard.
    val onTablet = MarketUtils.isTablet()

        if (onTablet) {
            ForecastCard(uiModel, true, onClickFullForecast)
        } else {
            ForecastCard(uiModel, false, onClickFullForecast)
        }

}

/**
 * Feels-like is one child of the outer row, and high and low share an inner row. The outer
 * arrangement therefore spaces two groups, not three. The spacing value is the dp gap between high
 * and low: 12 by default, 6 from ConditionsLayout.
 */
@Composable
fun TemperatureRange(
    modifier: Modifier,
    model: CurrentConditionsUIModel,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    spacing: Float = 12F) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = horizontal,
        modifier = modifier
    ) {
        LabeledValue(
            title = stringResource(R.string.feels_like_pill),
            value = model.feelsLike
        )
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The 24 dp start padding keeps the high value apart from feels-like when the outer
            // arrangement packs the groups together, as Arrangement.Start does.
            LabeledValue(
                title = stringResource(R.string.highTemp),
                value = model.high,
                modifier = Modifier.padding(start = 24.dp)
            )
            Spacer(modifier = Modifier.size(spacing.dp))
            LabeledValue(
                title = stringResource(R.string.lowTemp),
                value = model.low
            )
        }
    }
}

/**
 * The label and arrow merge into one node. The arrow's content description comes from
 * R.string.button, and no click handling is attached in this function.
 */
@Composable
fun FullForecastButton(modifier: Modifier = Modifier) {
    val contentDescription = stringResource(R.string.button)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .padding(top = 4.dp)
    ) {
        SecondaryText(
            text = stringResource(R.string.full_forecast),
            color = Color.White,
            modifier = Modifier.padding(start = 4.dp, end = 6.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_forecast_right),
            contentDescription = contentDescription,
            modifier = Modifier.padding(top = 3.dp)
        )
    }
}

/**
 * Draws a 16 dp icon tinted with secondaryDark, followed by the value text and, when a rotation is
 * given, a rotated arrow.
 */
@Composable
fun ConditionDetailItem(
    iconRes: Int,
    description: String,
    value: String,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    rotationDegrees: String? = null,
    arrowDescription: String? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement,
        modifier = modifier
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = description,
            colorFilter = ColorFilter.tint(colorResource(R.color.secondaryDark)),
            modifier = Modifier.size(16.dp)
        )
        ColoredText(
            text = value,
            color = Color.White,
            modifier = Modifier.padding(start = 4.dp)
        )
        // The wind direction arrow is only shown when a rotation is available
        rotationDegrees?.takeIf { it.isNotEmpty() }?.let { rotationStr ->
            Spacer(modifier = Modifier.width(4.dp))
            // Positive degrees rotate clockwise, so "90" turns the arrow a quarter turn clockwise
            // from the drawable's orientation. A non-numeric string makes toFloat throw
            // NumberFormatException. Empty strings never reach this point because of the takeIf
            // check.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_vertical),
                contentDescription = arrowDescription,
                modifier = Modifier.rotate(rotationStr.toFloat())
            )
        }
    }
}

/**
 * The title gets an explicit content description equal to its own text, and the value is drawn
 * with no added semantics.
 */
@Composable
fun LabeledValue(title: String, value: String, modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        ColoredText(
            text = title,
            color = Color.White,
            modifier = Modifier
                .padding(end = 4.dp)
                .semantics { contentDescription = title }
        )
        ColoredText(text = value, color = Color.White)
    }
}

/**
 * Each item is drawn only when its string is non-null. A null model, or one with neither windSpeed
 * nor sunTime, leaves an empty row that still takes up its padding.
 */
@Composable
fun WindAndSunTimes(modifier: Modifier, model: CurrentConditionsUIModel?, horizontal: Arrangement.Horizontal) {
    Row (
        verticalAlignment = Alignment.Top,
        horizontalArrangement = horizontal,
        modifier = modifier
    ){ model?.windSpeed?.let {
        // The arrow is rotated by windDirection, and the arrow's description comes from
        // windDescription.
        ConditionDetailItem(
            iconRes = R.drawable.ic_wind,
            description = stringResource(R.string.wind),
            value = it,
            rotationDegrees = model.windDirection,
            arrowDescription = model.windDescription
        )
    }

        model?.sunTime?.let {
            // isSunrise picks the spoken label, sunrise or sunset, while the model supplies the
            // matching icon through sunIcon.
            val isSunrise = model.isSunrise
            ConditionDetailItem(
                model.sunIcon,
                description = stringResource(if(isSunrise) R.string.sunrise else R.string.sunset),
                value = it
            )
        }
    }

}
