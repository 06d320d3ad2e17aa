package com.cylara.news.extension

/**
 * Null, empty, or fewer than three colon-separated parts give an empty string.
 */
fun String?.formatTime(): String {
    return if (isNullOrEmpty()) {
        ""
    } else {
        val parts = split(":")
        if (parts.size >= 3) {
            val hour = parts[0]
            val minute = if (parts[1].length < 2) "${parts[1]}0" else parts[1]
            "$hour:$minute:${parts[2]}"
        } else {
            ""
        }
    }
}

/**
 * Null gives an empty string rather than a bare degree sign.
 */
fun String?.addDegreeSymbol(): String = this?.let { "$it°" } ?: ""

/**
 * The value's toString(), or an empty string for null.
 */
fun Any?.toStringOrEmpty(): String = this?.toString() ?: ""

/**
 * The syndicate id to use for a network object id when the content has none of its own: content
 * without a syndicate id is identified by its network object id (the same fallback the analytics
 * calls use), so the id is returned unchanged.
 */
fun String.resolveSyndicateId(): String = this
