package com.cylara.news.player

import androidx.media3.common.PlaybackException

/**
 * One-off player state carrying a playback error.
 */
data class PlayerError(val e: PlaybackException) : OneOffPlayerState
