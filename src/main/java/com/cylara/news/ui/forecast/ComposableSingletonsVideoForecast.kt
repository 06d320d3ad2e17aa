package com.cylara.news.ui.forecast

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cylara.identity.ui.providers.ProviderContentLambda

// Shared composable lambda instance used by the video forecast.
val videoForecastLambda: ComposableLambda =
    composableLambdaInstance(-192613433, false, ProviderContentLambda(11))
