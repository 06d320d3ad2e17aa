package com.cylara.news.network.model

/**
 * The "kind" of a feed item or deeplink target. Gson matches the JSON value to the constant name,
 * and an unmatched value reads as null. NewsFeedItem parcels the ordinal, so the order must not
 * change between writing and reading a parcel.
 */
enum class Kind {
    /**
     * Add new constants at the end; inserting one shifts the ordinal of every constant after it.
     */
    ARCS_ARTICLE,
    ARCS_MEDIA,
    ARTICLE,
    BREAKING,
    BREAKING_ARTICLE,
    BROADCAST,
    CONTEST,
    FAST_AVAILABLE_ON,
    GALLERY,
    HEADER,
    LINKOUT,
    LIVE_EVENTS,
    POST,
    TEXT,
    TOP_ARTICLE,
    VIDEO
}
