package com.cylara.news.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpKt
import androidx.compose.ui.unit.DpSize

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Converts measured pixel sizes to Dp with the given density and stores them in state.
 */
class LayoutSizeTracker(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val coordinates = p1 as LayoutCoordinates
        when (kind) {
            0 -> {
                // Packed size: width in the high 32 bits, height in the low 32 bits
                val packedSize = coordinates.a()
                // For example, a packed value of (1080 shl 32) or 1920 gives 1080 by 1920 pixels,
                // which at density 3 is 360 by 640 dp.
                val dpSize = DpKt.b(
                    density.H((packedSize shr 32).toInt()),
                    density.H((packedSize and 0xffffffffL).toInt()),
                )
                state.value = DpSize(dpSize)
            }

            else -> {
                // Only the low 32 bits, the height, are used here; the width is dropped.
                val height = (coordinates.a() and 0xffffffffL).toInt()
                state.value = Dp(density.H(height))
            }
        }
    }
}
