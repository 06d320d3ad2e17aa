/*
 * Player event with no payload; each new instance is distinct and compared by identity.
 */
package com.cylara.news.player.event

class Flush: VideoPlayerEvent
