package com.cylara.news.player

import androidx.media3.common.Tracks

/**
 * Carries the player's new tracks as a one-off event.
 */
data class TrackChange(val tracks: Tracks) : OneOffPlayerState
