/*
 * Singleton player event with no payload; every use shares one instance.
 */
package com.cylara.news.player.event

object PausePictureInPicture : VideoPlayerEvent
