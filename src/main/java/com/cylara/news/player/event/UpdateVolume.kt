/*
 * Player event that carries the mute and isFast flags and is compared by value.
 */
package com.cylara.news.player.event

data class UpdateVolume(val mute: Boolean, val isFast: Boolean): VideoPlayerEvent
