package com.cylara.news.ui.radar.settings

import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.serialization.b_2

// Constant singleton targets to avoid capture-less composable lambda allocations
object ComposableSingletonsMapSettingsBottomSheet {
    /**
     * Built once per process; the second argument false marks the lambda as not tracking
     * recomposition.
     */
    @JvmField
    val mapSettingsBottomSheetLambda = composableLambdaInstance(-2005430558, false, b_2(2, 0.toByte()))
}
