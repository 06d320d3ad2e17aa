/*
 * Renders one AlertDetail as an alert screen, with an integer mode choosing the layout. In mode 0
 * the composable calls itself once with mode 1 to fill its second card. The ScrollState from the
 * top-level call is passed on unchanged, so the caller's state sets where the description is
 * scrolled. AlertsSelectorCard supplies the middle card's effective and expiry lines from the same
 * AlertDetail.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.network.model.AlertDetail
import com.cylara.news.ui.compose.text.HeaderText
import com.cylara.news.ui.compose.theme.bodyHeavy
import com.cylara.news.ui.compose.theme.bodyRegular
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

/**
 * One composable body with two layouts picked by mode: 0 draws the alert header, the selector card
 * and a second card whose content is this composable in mode 1; any other mode draws the
 * scrollable description.
 */
@Composable
fun AlertCardContent(alertDetail: AlertDetail, scrollState: ScrollState, mode: Int = 0) {
    when (mode) {
        0 -> {
            Row(
                modifier = Modifier.fillMaxWidth().background(
                    colorResource(R.color.e2_color),
                    RectangleShape
                ).padding(16.dp)
            ) {
                Image(
                    painterResource(R.drawable.ic_weather_alert),
                    contentDescription = stringResource(R.string.alerts)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Column {
                    // A null eventDescription is shown as an empty title, so the header text is
                    // never left out.
                    HeaderText(
                        modifier = Modifier,
                        text = alertDetail.eventDescription ?: "",
                        color = colorResource(R.color.greyscale010)
                    )
                    // The expiry line shows only when expireTimeLocal is non-null and non-empty
                    // and the formatted value is also non-empty. For example, null skips the whole
                    // chain. An empty string passes through the let unchanged and is then dropped
                    // by takeIf, so no Text is composed.
                    alertDetail.expireTimeLocal?.let {
                        if (it.isNotEmpty()) {
                            alertDetail.formatExpireTimeLocal()
                        } else alertDetail.expireTimeLocal
                    }?.takeIf { it.isNotEmpty() }?.let {
                        Text(
                            text = it,
                            color = colorResource(R.color.labelColorSecondary),
                            style = MaterialTheme.typography.bodyHeavy
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            ElevatedCard(
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier.fillMaxWidth(),
                elevation = CardDefaults.cardElevation(2.dp),
            ) {
                AlertsSelectorCard(
                    alertDetail = alertDetail
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The nested call reuses the same alertDetail and scrollState. Any mode other than 0
            // takes the else branch, which never calls this composable again, so the recursion
            // stops after one level.
            ElevatedCard(
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier.fillMaxWidth(),
                elevation = CardDefaults.cardElevation(2.dp),
                content = { AlertCardContent(alertDetail, scrollState, 1) }
            )
        }

        else -> {
            // The padding covers the start, top and end but not the bottom.
            Column(
                modifier = Modifier
                    .background(
                        colorResource(R.color.e2_color),
                        RectangleShape,
                    )
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                HeaderText(
                    modifier = Modifier,
                    text = stringResource(R.string.description),
                    color = colorResource(R.color.greyscale010)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only this inner column scrolls, so the Description heading stays in place while
                // a long description moves beneath it.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .verticalScroll(scrollState)
                ) {
                    // texts may be null, and every lookup below uses safe calls, so a missing list
                    // leaves preferredText null.
                    val texts = alertDetail.texts
                    // Telemundo prefers the es-US text; otherwise en-US, then the first available one
                    val preferredText = if (MarketUtils.isTelemundo()) {
                        // Language codes are matched without regard to case, and a null entry
                        // never matches. For example, texts [fr-FR, EN-US, es-us] picks es-us in
                        // this branch and EN-US in the other.
                        texts?.firstOrNull { it?.getLanguageCode().equals("es-US", ignoreCase = true) }
                            ?: texts?.firstOrNull { it?.getLanguageCode().equals("en-US", ignoreCase = true) }
                            ?: texts?.firstOrNull()
                    } else {
                        texts?.firstOrNull { it?.getLanguageCode().equals("en-US", ignoreCase = true) }
                            ?: texts?.firstOrNull()
                    }
                    Text(
                        text = preferredText?.getDescription()
                            ?: "",
                        style = MaterialTheme.typography.bodyRegular,
                        color = colorResource(R.color.labelColorSecondary)
                    )

                }
            }
        }
    }
}

/** The alert's effective and expiry times. */
@Composable
fun AlertsSelectorCard(alertDetail: AlertDetail) {
    // Each line joins the localized label, a colon and space, and whatever the matching format
    // method returns.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = stringResource(R.string.effective) + ": " + alertDetail.formatEffectiveTimeLocal(),
            style = MaterialTheme.typography.bodyRegular,
            color = colorResource(R.color.labelColorSecondary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.expires) + ": " + alertDetail.formatExpireTimeLocal(),
            style = MaterialTheme.typography.bodyRegular,
            color = colorResource(R.color.labelColorSecondary)
        )
    }
}
