/*
 * Marker interface with no members; the event types in this package implement it so they share one
 * type.
 */
package com.cylara.news.player.event

interface VideoPlayerEvent
