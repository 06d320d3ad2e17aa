package com.cylara.news.ui.radar.settings

import androidx.compose.runtime.internal.composableLambdaInstance
import garvavik.RadarDividerItem

// Constant singleton targets to avoid capture-less composable lambda allocations
object ComposableSingletonsOverlayPage {
    /**
     * Same holder pattern as the layer page, with a distinct key and selector 1 so the two lambdas
     * never share a group.
     */
    @JvmField
    val overlayPageLambda = composableLambdaInstance(-1768416000, false, RadarDividerItem(1))
}
