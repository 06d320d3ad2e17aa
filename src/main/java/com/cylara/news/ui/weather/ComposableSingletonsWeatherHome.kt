/*
 * Two composable lambda singletons for the weather home screen, each built once at load time so
 * every caller shares the same instance.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.wiring.DefinitionLambda
import com.cylara.identity.ui.providers.ProviderContentLambda

@JvmField
val homeLambdaOne = ComposableLambdaImpl(false, -964304863, ProviderContentLambda(13))

@JvmField
val homeLambdaTwo = ComposableLambdaImpl(false, 1728459424, DefinitionLambda(24))
