/*
 * Visit recency buckets as capitalized labels such as "Less than 7 days"; nothing here sets
 * thresholds or picks a bucket.
 */
package com.cylara.news.analytics.adobe

enum class VisitTime(private val value: String) {
    FIRST_VISIT("First Visit"),
    LESS_THAN_1_DAY("Less than 1 day"),
    LESS_THAN_7_DAYS("Less than 7 days"),
    MORE_THAN_7_DAYS("More than 7 days"),
    MORE_THAN_30_DAYS("More than 30 days"),
    ;

    override fun toString(): String {
        return value
    }
}
