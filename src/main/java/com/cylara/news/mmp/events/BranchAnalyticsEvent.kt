/*
 * Models the analytics events that BranchAnalytics sends to Branch: a Standard event wraps one of
 * Branch's predefined event types, while a Custom event carries a free-form name. Because the
 * class is sealed, these two cases are the only ones, so the when in BranchAnalytics needs no else
 * branch. Both expose an alias and a string property map through the shared getters.
 */
package com.cylara.news.mmp.events

import io.branch.referral.util.BRANCH_STANDARD_EVENT

sealed class BranchAnalyticsEvent {
    abstract fun getAlias(): String
    abstract fun getProperties(): Map<String, String>

    data class Standard(
        val standardEvent: BRANCH_STANDARD_EVENT,
        private val alias: String,
        private val properties: Map<String, String>
    ) : BranchAnalyticsEvent() {
        override fun getAlias(): String = alias
        override fun getProperties(): Map<String, String> = properties

        override fun toString(): String =
            "BranchAnalyticsEvent.Standard(standardEvent=$standardEvent, alias=$alias, properties=$properties)"
    }

    data class Custom(
        val eventName: String,
        private val alias: String = "",
        private val properties: Map<String, String> = mapOf()
    ) : BranchAnalyticsEvent() {
        override fun getAlias(): String = alias
        override fun getProperties(): Map<String, String> = properties

        override fun toString(): String =
            "BranchAnalyticsEvent.Custom(eventName='$eventName', alias=$alias, properties=$properties)"
    }
}
