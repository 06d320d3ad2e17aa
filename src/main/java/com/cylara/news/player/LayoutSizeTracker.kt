package com.cylara.news.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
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
                // Measured size in pixels, width and height
                val size = coordinates.size
                // For example, 1080 by 1920 pixels at density 3 is 360 by 640 dp.
                val dpSize = with(density) {
                    DpSize(size.width.toDp(), size.height.toDp())
                }
                state.value = dpSize
            }

            else -> {
                // Only the height is used here; the width is dropped.
                val height = coordinates.size.height
                state.value = with(density) { height.toDp() }
            }
        }
    }
}
