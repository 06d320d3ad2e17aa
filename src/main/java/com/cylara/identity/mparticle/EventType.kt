/*
 * Lists the categories an event can be logged under.
 */
package com.cylara.identity.mparticle

enum class EventType {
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
