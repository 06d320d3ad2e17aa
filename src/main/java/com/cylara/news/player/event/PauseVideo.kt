/*
 * Player event class with no payload; separate instances never compare equal.
 */
package com.cylara.news.player.event

class PauseVideo : VideoPlayerEvent
