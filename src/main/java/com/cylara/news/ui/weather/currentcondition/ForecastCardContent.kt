package com.cylara.news.ui.weather.currentcondition

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/**
 * The body of the current conditions card: the gradient behind the conditions, the tablet or the
 * phone layout, and a tap that opens the full forecast.
 */
@Composable
fun ForecastCardContent(
    gradientBrush: Brush,
    onClickForecast: () -> Unit,
    isTablet: Boolean,
    observation: CurrentConditionsUIModel
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradientBrush)
            .clickable(onClick = onClickForecast)
    ) {
        if (isTablet) {
            ConditionsLayout(observation)
        } else {
            ConditionsContent(observation)
        }
    }
}
