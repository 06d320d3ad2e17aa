/*
 * Player event that carries a VideoState; it is a plain class, so it is compared by identity.
 */
package com.cylara.news.player.event

import com.cylara.news.player.state.VideoState

class EndPreRoll(val state: VideoState) : VideoPlayerEvent
