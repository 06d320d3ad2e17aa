/*
 * Immutable snapshot of playback position, duration, progress, and the playing and buffering
 * flags.
 */
package com.cylara.news.player

data class PlayerState(
    val currentPosition: Long,
    val duration: Long,
    val isPlaying: Boolean,
    val playbackState: Int,
    val progress: Float,
    val isBuffering: Boolean,
)
