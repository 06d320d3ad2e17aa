/*
 * Active PIP phase; the only PIPState that makes trackPlayerState set isAdPlaying.
 */
package com.cylara.news.player.state

@JvmInline
value class Active(val state: Int) : PIPState
