/*
 * Maps home-page choices to their lowercase strings and resolves any null, empty or unknown string
 * to NEWS.
 */
package com.cylara.news.analytics

enum class HomePage(val value: String) {
    NEWS("news"),
    WEATHER("weather"),
    SCORES("scores"),
    VIDEO("video"),
    FAST_CHANNEL("fast channel"),
    ACCOUNT("account");

    companion object {
        /**
         * Matching ignores case, so "Fast Channel" resolves to FAST_CHANNEL.
         */
        fun fromValue(value: String?): HomePage {
            if (value.isNullOrEmpty()) {
                return NEWS
            }
            return values().firstOrNull { page ->
                page.value.equals(value, ignoreCase = true)
            } ?: NEWS
        }
    }
}
