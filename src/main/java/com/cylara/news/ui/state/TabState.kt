/*
 * Immutable pair of flags saying whether the video and watch badges show.
 */
package com.cylara.news.ui.state

data class TabState(
    val showVideoBadge:Boolean,
    val showWatchBadge: Boolean
)
