/*
 * Draws a full-screen grey retry view: an optional back header at the top and, centred, a refresh
 * icon above the retry text. The two callbacks are separate: the header's action runs retry, while
 * a tap on the centred icon and text runs onRetry.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.locations.BackHeader
import com.veldato.nbcots.nbcwashington.android.R

/**
 * retryScreen decides whether the header appears; isRadarAlive is only passed on to the header.
 */
@Composable
fun RetryScreen(
    isRadarAlive: Boolean,
    retryScreen: Boolean,
    retry: () -> Unit,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.greyscale002),
                RectangleShape
            )
        , contentAlignment = Alignment.TopStart
    ) {
        // Without retryScreen there is no header, and the centred retry control is the only part
        // that reacts to taps.
        if (retryScreen) {
            BackHeader(true, isRadarAlive) {
                retry()
            }
        }
        // This inner box fills the whole outer box, so the control is centred on the full screen,
        // not just the area below the header.
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            // The icon and text form one click target with no ripple; its interaction source is
            // remembered across recompositions.
            Column(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onRetry()
                }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_refresh),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
                // Fixed gap between the icon and the retry text.
                Spacer(modifier = Modifier.height(15.dp))
                SecondaryText(
                    text = stringResource(id = R.string.retry),
                    color = colorResource(id = R.color.iconColorLink)
                )
            }
        }
    }
}
