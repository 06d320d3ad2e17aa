/*
 * Player event that carries one FastGuideItemModel and is compared by value.
 */
package com.cylara.news.player.event

import com.cylara.news.model.room.FastGuideItemModel

data class ChapterStarted(val item : FastGuideItemModel): VideoPlayerEvent
