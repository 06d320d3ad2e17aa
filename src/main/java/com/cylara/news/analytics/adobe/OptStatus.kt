/*
 * Consent status labels; toString returns "opted-in" or "opted-out", with hyphens.
 */
package com.cylara.news.analytics.adobe

enum class OptStatus(private val value: String) {
    OPTED_IN("opted-in"),
    OPTED_OUT("opted-out");

    override fun toString(): String {
        return value
    }
}
