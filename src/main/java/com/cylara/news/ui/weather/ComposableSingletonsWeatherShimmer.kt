/*
 * Holds twenty-six shared composable lambdas for the weather shimmer screen. Each is built once as
 * a top-level property, wrapping a content lambda with a fixed number, so callers reuse one
 * instance instead of making a new lambda per composition. The wrapped bodies come from four
 * classes, each constructed with an int argument, and every entry passes false first.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.internal.ComposableLambdaImpl
import blocks.ComposableBlock
import app.wiring.DefinitionLambda
import com.cylara.identity.ui.providers.ProviderContentLambda

@JvmField
val shimmerLambda1 = ComposableLambdaImpl(false, 230348974, ProviderContentLambda(14))

@JvmField
val shimmerLambda2 = ComposableLambdaImpl(false, 726829864, ProviderContentLambda(15))

@JvmField
val shimmerLambda3 = ComposableLambdaImpl(false, 736285474, DefinitionLambda(29))

/**
 * ComposableBlock appears only here, once, with argument 6.
 */
@JvmField
val shimmerLambda4 = ComposableLambdaImpl(false, 1550230292, ComposableBlock(6))

@JvmField
val shimmerLambda5 = ComposableLambdaImpl(false, -282803742, ProviderContentLambda(19))

@JvmField
val shimmerLambda6 = ComposableLambdaImpl(false, -1137692120, ProviderContentLambda(20))

/**
 * WeatherComposableLambda is not imported, so it resolves from this package. Its ten entries take
 * 0 to 9 but appear out of that order.
 */
@JvmField
val shimmerLambda7 = ComposableLambdaImpl(false, -554181394, WeatherComposableLambda(1))

@JvmField
val shimmerLambda8 = ComposableLambdaImpl(false, 1329416118, ProviderContentLambda(21))

@JvmField
val shimmerLambda9 = ComposableLambdaImpl(false, 1363355053, ProviderContentLambda(22))

@JvmField
val shimmerLambda10 = ComposableLambdaImpl(false, -166421566, WeatherComposableLambda(2))

@JvmField
val shimmerLambda11 = ComposableLambdaImpl(false, 1530702879, WeatherComposableLambda(0))

@JvmField
val shimmerLambda12 = ComposableLambdaImpl(false, -1745188984, WeatherComposableLambda(3))

@JvmField
val shimmerLambda13 = ComposableLambdaImpl(false, -1906176959, WeatherComposableLambda(4))

@JvmField
val shimmerLambda14 = ComposableLambdaImpl(false, 223988826, WeatherComposableLambda(5))

@JvmField
val shimmerLambda15 = ComposableLambdaImpl(false, -534992300, WeatherComposableLambda(6))

@JvmField
val shimmerLambda16 = ComposableLambdaImpl(false, 287993468, WeatherComposableLambda(7))

@JvmField
val shimmerLambda17 = ComposableLambdaImpl(false, -418943423, ProviderContentLambda(23))

@JvmField
val shimmerLambda18 = ComposableLambdaImpl(false, -1914781107, WeatherComposableLambda(8))

@JvmField
val shimmerLambda19 = ComposableLambdaImpl(false, -1978442722, WeatherComposableLambda(9))

/**
 * DefinitionLambda entries use 25 to 28 from here on, after 29 was used third.
 */
@JvmField
val shimmerLambda20 = ComposableLambdaImpl(false, -1807679543, DefinitionLambda(25))

@JvmField
val shimmerLambda21 = ComposableLambdaImpl(false, 1702997422, DefinitionLambda(26))

@JvmField
val shimmerLambda22 = ComposableLambdaImpl(false, 898569270, ProviderContentLambda(16))

@JvmField
val shimmerLambda23 = ComposableLambdaImpl(false, -1805284449, ProviderContentLambda(17))

@JvmField
val shimmerLambda24 = ComposableLambdaImpl(false, 1680195390, ProviderContentLambda(18))

@JvmField
val shimmerLambda25 = ComposableLambdaImpl(false, -996767581, DefinitionLambda(27))

/**
 * Last of the twenty-six entries.
 */
@JvmField
val shimmerLambda26 = ComposableLambdaImpl(false, -1700470333, DefinitionLambda(28))
