/*
 * Inactive PIP phase; its Int has no default, unlike Launching and InactivePostTransition.
 */
package com.cylara.news.player.state

@JvmInline
value class Inactive(val state: Int) : PIPState
