/*
 * Shows a weather banner ad on phones, built from the forecast's meta data. forecastFlow is
 * collected with lifecycle awareness, and nothing is drawn until a result with meta is present. Ad
 * dismiss and ad view events are passed on to RadarAdViewModel.
 */
package com.cylara.news.ui.radar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.ui.compose.NbcAdViewComposable
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.viewmodel.RadarAdViewModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.WeatherAdUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun RadarBannerAd(weatherViewModel : ComposeWeatherViewModel,
                  radarAdViewModel: RadarAdViewModel,
                  isAdView: MutableState<Boolean>) {
    // Returns before collecting the forecast on tablets, or while isAdView is true.
    if (MarketUtils.isTablet() || isAdView.value) return

    // ApiResult.Loading is the value used until the flow emits.
    val weather = weatherViewModel.forecastFlow.collectAsStateWithLifecycle(ApiResult.Loading).value.getDataOrNull()
    val meta = weather?.meta
    meta?.let {
        val backgroundColor = colorResource(R.color.greyscale002)
        val modifier = Modifier.fillMaxWidth()
            .background(backgroundColor, shape = RectangleShape)
            .padding(vertical = 4.dp)
        val weatherAdProperty = WeatherAdUtils.buildWeatherAd(WeatherAdType.BANNER_AD, it, false)
        // Keyed on the view model, the same lambda is kept across recompositions and rebuilt only
        // when radarAdViewModel changes, so NbcAdViewComposable gets a stable callback.
        val onAdDismiss = remember(radarAdViewModel) {
            { _: Any? -> radarAdViewModel.onAdDismiss() }
        }
        val onAdViewed = remember(radarAdViewModel) {
            { _: Any? -> radarAdViewModel.onAdViewed() }
        }
        NbcAdViewComposable(modifier, weatherAdProperty, false, onAdDismiss, onAdViewed)
    }
}
