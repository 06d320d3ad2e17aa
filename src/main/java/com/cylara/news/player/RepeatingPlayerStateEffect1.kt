/*
 * When repeat is on, snaps the animation to the lower of maxValue, which must then be non-null,
 * and the duration. For example, 9000 and 6000 give 6000. Otherwise it does nothing.
 */
package com.cylara.news.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableLongState

internal class RepeatingPlayerStateEffect1(
    private val repeatEnabled: Boolean,
    private val maxValue: Int?,
    private val animatable: Animatable<Int, AnimationVector1D>,
    private val durationState: MutableLongState
) {
    suspend fun execute() {
        if (repeatEnabled) {
            animatable.snapTo(minOf(maxValue!!, durationState.longValue.toInt()))
        }
    }
}
