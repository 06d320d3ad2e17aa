/*
 * Exposes the top bar's title and navigation-icon lambdas through one shared object.
 */
package com.cylara.identity.ui.kitchen

object ComposableSingletonsKitchenSink {
    val topBarTitleLambda = animatedContentLambdaInstance
    val topBarNavigationIconLambda = backIconLambdaInstance
}
