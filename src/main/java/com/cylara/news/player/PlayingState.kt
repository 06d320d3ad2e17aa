/*
 * One-off player event that carries a raw playback state integer.
 */
package com.cylara.news.player

data class PlayingState(val state: Int) : OneOffPlayerState
