package com.cylara.news.ui.weather

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The weather home while its forecast loads: placeholder cards for current conditions, hourly and
 * ten-day, pulsing.
 */
@Composable
fun WeatherShimmer() {
    val pulse by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    Column(
        modifier = Modifier.padding(16.dp).alpha(pulse),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        listOf(180, 120, 240).forEach { height ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.dp)
                    .background(colorResource(id = R.color.greyscale003), RoundedCornerShape(8.dp))
            ) {}
        }
    }
}
