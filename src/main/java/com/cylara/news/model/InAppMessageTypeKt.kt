/*
 * Maps an article's kind string, and for breaking articles its type string, to an
 * InAppMessageType.
 */
package com.cylara.news.model

import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind

fun Article.toInAppMessageType(): InAppMessageType {
    // valueOf throws IllegalArgumentException when kind names no Kind constant. Kinds other than
    // breaking, broadcast and live events fall back to Breaking.
    val articleType = Kind.valueOf(kind)
    return when (articleType) {
        Kind.BREAKING -> {
            when (BreakingType.valueOf(type)) {
                BreakingType.BREAKING, BreakingType.BREAKING_EYEBROW, BreakingType.WAR_TOP, BreakingType.SPECIAL_REPORTS -> InAppMessageType.Breaking
                BreakingType.EXCLUSIVE, BreakingType.EXCLUSIVE_EYEBROW -> InAppMessageType.Exclusive
            }
        }
        Kind.BROADCAST -> InAppMessageType.Broadcast
        Kind.LIVE_EVENTS -> InAppMessageType.LiveEvents
        else -> { InAppMessageType.Breaking}
    }
}
