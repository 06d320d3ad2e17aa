package com.cylara.news.model

enum class InAppMessageType {
    Breaking, // Used for alert type BREAKING, BREAKING_EYEBROW, WAR_TOP, and SPECIAL_REPORTS
    Exclusive, // Used for alert type EXCLUSIVE, EXCLUSIVE_EYEBROW
    Broadcast, // Used for alert type BROADCAST
    /**
     * Used for articles of kind LIVE_EVENTS.
     */
    LiveEvents
}
