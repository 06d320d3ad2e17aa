/*
 * Player event that carries the endedWithClose flag and is compared by value.
 */
package com.cylara.news.player.event

data class EndPictureInPicture (val endedWithClose: Boolean) : VideoPlayerEvent
