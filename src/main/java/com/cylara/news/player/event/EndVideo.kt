/*
 * Player event that carries the ExoPlayer instance; it is a plain class, so it is compared by
 * identity.
 */
package com.cylara.news.player.event

import androidx.media3.exoplayer.ExoPlayer

class EndVideo (val player: ExoPlayer) : VideoPlayerEvent
