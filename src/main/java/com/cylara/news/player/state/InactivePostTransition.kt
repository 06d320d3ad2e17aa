/*
 * PIP phase after a transition, carrying 3 unless another Int is given.
 */
package com.cylara.news.player.state

@JvmInline
value class InactivePostTransition(val state: Int = 3) : PIPState
