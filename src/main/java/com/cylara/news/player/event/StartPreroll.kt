/*
 * Player event that wraps a LoadVideo; it is a plain class, so it is compared by identity.
 */
package com.cylara.news.player.event

class StartPreroll(val loadVideo: LoadVideo) : VideoPlayerEvent
