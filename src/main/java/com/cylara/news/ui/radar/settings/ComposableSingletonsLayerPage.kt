package com.cylara.news.ui.radar.settings

import androidx.compose.runtime.internal.composableLambdaInstance
import garvavik.RadarDividerItem

// Constant singleton targets to avoid capture-less composable lambda allocations
object ComposableSingletonsLayerPage {
    /**
     * The key is the composable group identity; changing it makes Compose treat this lambda as a
     * different group.
     */
    @JvmField
    val layerPageLambda = composableLambdaInstance(2074878802, false, RadarDividerItem(0))
}
