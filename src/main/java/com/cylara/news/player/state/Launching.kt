/*
 * Launching PIP phase, carrying 1 by default; trackPlayerState treats it as not Active.
 */
package com.cylara.news.player.state

@JvmInline
value class Launching(val state: Int = 1) : PIPState
