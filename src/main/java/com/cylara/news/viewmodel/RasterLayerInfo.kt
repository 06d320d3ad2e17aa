package com.cylara.news.viewmodel

/**
 * The radar's animation state: the shown frame's time and index among frameCount frames;
 * loopTimes spans the loop, nowStartMilli being the frame of the present.
 */
data class RasterLayerInfo(
    val timeMillis: Long,
    val frameCount: Int,
    val frameIndex: Int,
    val loopTimes: LoopTimes?
) {
    /**
     * nowStartMilli is the present rounded down to a multiple of stepMilli. stepMilli is 0 when
     * the layer gives no step.
     */
    data class LoopTimes(val startMilli: Long, val nowStartMilli: Long, val stepMilli: Long)
}
