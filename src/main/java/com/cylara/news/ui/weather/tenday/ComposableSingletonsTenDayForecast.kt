/*
 * Holds two untracked composable lambdas as top-level values, created once when the file's class
 * loads, each with its own key and a differently numbered content object.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cylara.identity.ui.providers.ProviderContentLambda

public val tenDayForecastSampleContent: ComposableLambda = composableLambdaInstance(
    -1153685333, // hash
    false, // tracked
    ProviderContentLambda(25),
)

public val tenDayForecastStateContent: ComposableLambda = composableLambdaInstance(
    1551782875, // hash
    false, // tracked
    ProviderContentLambda(26),
)
