/*
 * Shows one weather alert in a rounded panel: a view model fetches the alert for the given key,
 * and the panel shows a spinner while loading, an expired message when the result holds no detail,
 * or a card with the detail. Closing the panel saves the key as dismissed before calling onClose,
 * so later compositions with that key draw nothing. On tablets the panel has a fixed size centred
 * on screen; on phones it fills the screen. showAlertDetail wraps the detail in a padded, elevated
 * card and passes it a scroll state for AlertCardContent.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.AlertDetail
import com.cylara.news.network.model.NwsAlert
import com.cylara.news.ui.NavigationIconType
import com.cylara.news.ui.compose.text.ColoredText
import com.cylara.news.ui.showTitleBar
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.NwsAlertViewModel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Renders nothing at all, not even the title bar, once alertKey is in the dismissed map.
 */
@Composable
fun NwsWeatherAlertView(
    alertKey: String,
    model: NwsAlertViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    val alertState by model.alertState.collectAsState()
    // Holds only true entries, one per closed key, and survives recreation through saved state, so
    // a closed alert stays hidden.
    var dismissedAlerts by rememberSaveable {
        mutableStateOf<Map<String, Boolean>>(emptyMap())
    }
    // Short circuit if this alert has been dismissed.
    if (dismissedAlerts[alertKey] == true) {
        // Returning here also skips the fetch below, so a dismissed key never requests data again.
        return
    }
    val savedAlertKey = rememberSaveable(alertKey) { alertKey }
    // Keyed on the saved key, which follows alertKey, so a recomposition with a different alertKey
    // refetches for that key; the fetch also reruns when this composable re-enters.
    LaunchedEffect(savedAlertKey) {
        model.fetchNwsAlert(savedAlertKey)
    }

    // The same modifier sizes the loading box, so on a tablet the spinner sits in a 540 by 620 dp
    // area inside the panel.
    val spacingModifier = if (MarketUtils.isTablet()) {
        Modifier.size(
            width = 540.dp,
            height = 620.dp,
        )
    } else {
        Modifier.fillMaxSize()
    }
    // Centring matters only when the inner panel is smaller than the screen, as on tablets.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background comes before safeDrawingPadding, so the rounded fill reaches under system
        // bars while the title bar and content are inset.
        Column(
            modifier = spacingModifier
                .background(colorResource(R.color.greyscale002), RoundedCornerShape(10.dp))
                .safeDrawingPadding(),
        ) {
            showTitleBar(
                NavigationIconType.CLOSE,
                {
                    // A new map is assigned so the state change triggers recomposition; closing
                    // key A gives {A=true}, after which A returns early while key B still shows.
                    dismissedAlerts = dismissedAlerts + (alertKey to true)
                    onClose()
                },
                stringResource(R.string.alerts),
                ColorFilter.tint(colorResource(R.color.ic_close_color))
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.greyscale004),
            )

            // Any state other than loading or success shows only the title bar and divider.
            when (alertState) {
                is ApiResult.Loading -> {
                    Box(
                        modifier = spacingModifier,
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = colorResource(R.color.labelColorPrimary))
                    }
                }

                is ApiResult.Success -> {
                    // The explicit cast is needed because alertState is a delegated property and
                    // cannot be smart cast; a null payload and a null alertDetail both lead to the
                    // expired message.
                    val alert = (alertState as ApiResult.Success<NwsAlert?>).data?.alertDetail
                    if (alert == null) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            ColoredText(
                                text = stringResource(R.string.alert_expired),
                                color = colorResource(R.color.greyscale010),
                            )
                        }
                    } else {
                        showAlertDetail(alert)
                    }

                    // Added after both the expired message and the detail card, giving bottom
                    // space in either case.
                    Spacer(modifier = Modifier.height(16.dp))
                }

                else -> {
                    // No-op
                }
            }
        }
    }
}

/**
 * Start and end padding share one dimension, so the card is horizontally symmetric; the scroll
 * state lives here and is handed down rather than created in the card content.
 */
@Composable
fun showAlertDetail(alertDetail: AlertDetail) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.weather_alert_start_padding),
            top = 16.dp,
            end = dimensionResource(R.dimen.weather_alert_start_padding),
            bottom = dimensionResource(R.dimen.weather_alert_bottom_padding),
        ),
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            AlertCardContent(
                alertDetail = alertDetail,
                scrollState = scrollState,
            )
        }
    }
}
