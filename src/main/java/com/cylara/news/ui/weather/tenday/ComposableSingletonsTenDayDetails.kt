/*
 * Holds two composable lambdas as top-level values, each built once with its own fixed key and
 * untracked, so every caller reuses the same instance.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cylara.identity.ui.providers.ProviderContentLambda
import com.cylara.news.ui.weather.WeatherShimmerContent

public val tenDayDetailsSampleContent: ComposableLambda = composableLambdaInstance(
    1985351042, // hash
    false, // tracked
    ProviderContentLambda(24),
)

/**
 * Unlike the sample above, this one wraps a weather shimmer content object.
 */
public val tenDayDetailsStateContent: ComposableLambda = composableLambdaInstance(
    1267567459, // hash
    false, // tracked
    WeatherShimmerContent(20),
)
