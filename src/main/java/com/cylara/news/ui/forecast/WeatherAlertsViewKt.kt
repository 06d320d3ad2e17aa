/*
 * Draws a rounded grey strip that counts active weather alerts and school closings, each as a
 * tappable row showing a count and a label. WeatherAlerts decides which rows appear and how they
 * align, then gives each AlertCountRow its label resource, count and link. AlertCountRow picks a
 * text style by device type and, on tap, passes the label and link to the context's openUrl
 * extension.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cylara.news.extension.openUrl
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun WeatherAlerts(alerts: WeatherAlertsUIModel) {
    // A kind counts as present only when its count is above zero, so zero or negative counts hide
    // that row.
    val hasAlertWeather = alerts.weatherAlertsCount > 0
    val hasAlertSchool = alerts.schoolClosingsCount > 0
    if (!hasAlertWeather && !hasAlertSchool) {
        return
    }
    Box(
        modifier = Modifier
            .fillMaxWidth().height(dimensionResource(id = R.dimen.weather_alerts))
            .background(
                color = colorResource(id = R.color.greyscale012), shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both rows take weight 0.5, so two rows split the width evenly. End on the left and
            // Start on the right pull both labels toward the divider, while a lone row centers its
            // content.
            val hasBothAlerts = hasAlertWeather && hasAlertSchool
            if (hasAlertWeather) {
                AlertCountRow(modifier = Modifier.weight(0.5f),
                    horizontal = if (hasBothAlerts) Arrangement.End else Arrangement.Center,
                    R.string.weather_alerts_forecast,
                    alerts.weatherAlertsCount,
                    alerts.weatherAlertsLink.orEmpty()

                )
            }
            // The divider appears only between two rows, and its vertical padding shortens it
            // inside the fixed-height box.
            if (hasBothAlerts) {
                androidx.compose.material3.VerticalDivider(
                    modifier = Modifier.padding(
                        vertical = dimensionResource(R.dimen.alerts_view_vertical_divider_height)
                    ), color = colorResource(R.color.greyscale003)
                )
            }
            if (hasAlertSchool) {
                AlertCountRow(modifier = Modifier.weight(0.5f),
                    horizontal = if (hasBothAlerts) Arrangement.Start else Arrangement.Center,
                    R.string.school_closing_forecast,
                    alerts.schoolClosingsCount,
                    alerts.schoolClosingsLink.orEmpty()
                )
            }
        }
    }
}

@Composable
fun AlertCountRow(
    modifier: Modifier,
    horizontal: Arrangement.Horizontal,
    alertInfoText: Int,
    alertInfoCount: Int,
    alertInfoUrl: String
) {
    val context = LocalContext.current
    // Tablets get the primary label style and other devices the body medium style, for both the
    // count and the label.
    val primaryLabelStyle = if (MarketUtils.isTablet()) {
        MaterialTheme.typography.primaryLabelStyle()
    } else {
        MaterialTheme.typography.bodyMediumStyle()
    }
    // Despite its name, url holds the localized label text, which is both shown and passed to
    // openUrl next to the actual link.
    val url = stringResource(id = alertInfoText)
    // Because clickable below gets no indication, taps show no ripple. The remembered source keeps
    // one instance across recompositions.
    var interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

    // The click lambda is rebuilt only when the context, label or link changes, so ordinary
    // recompositions hand clickable the same lambda.
    var onClick = remember(context, url, alertInfoUrl, calculation = {
        { context.openUrl(url, alertInfoUrl) }
    })
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp
            )
            .clickable(
                interactionSource = interactionSource, indication = null, onClick = onClick
            )
            .semantics(mergeDescendants = true) {
            },
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The count is drawn in the accent color, 4dp ahead of the label.
        Text(
            color = colorResource(R.color.accentColor601),
            modifier = Modifier.padding(
                end = 4.dp
            ),
            text = alertInfoCount.toString(),
            style = primaryLabelStyle,
        )
        // A long label is cut to one line ending in an ellipsis.
        Text(
            text = url, style = primaryLabelStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
