package com.cylara.identity.mparticle

/**
 * Category attached to each logged event.
 */
internal enum class EventType {
    LOCATION,
    MEDIA,
    NAVIGATION,
    OTHER,
    SEARCH,
    SOCIAL,
    TRANSACTION,
    USER_CONTENT,
    USER_PREFERENCE,
}
