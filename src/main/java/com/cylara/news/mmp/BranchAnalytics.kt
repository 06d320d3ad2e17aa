/*
 * Maps app analytics events onto Branch events and submits them through the Branch SDK. The
 * context field must be assigned first; until then logEvent drops each event with a debug log.
 * logVideoEvent builds a stream event through VideoEvent and passes it to logEvent. logEvent names
 * the Branch event by subtype and copies over the alias and every property.
 */
package com.cylara.news.mmp

import android.annotation.SuppressLint
import android.content.Context
import com.cylara.news.mmp.events.BranchAnalyticsEvent
import com.cylara.news.mmp.events.VideoEvent
import io.branch.referral.util.BranchEvent
import timber.log.Timber

@SuppressLint
object BranchAnalytics {
    lateinit var context: Context

    fun logVideoEvent(
        streamType: VideoEvent.StreamType,
        completionType: VideoEvent.CompletionType
    ) {
        // A non-null completion type always makes this a complete-stream event rather than an
        // initiate-stream one.
        logEvent(VideoEvent.buildStreamEvent(streamType, completionType))
    }

    fun logEvent(event: BranchAnalyticsEvent) {
        if (!::context.isInitialized) {
            Timber.d("Call init() with context before logging any events")
            return
        }

        Timber.i(event.toString())

        val branchAnalyticsEvent = when (event) {
            is BranchAnalyticsEvent.Standard -> BranchEvent(event.standardEvent.getName())
            is BranchAnalyticsEvent.Custom -> BranchEvent(event.eventName)
        }

        event.getAlias().takeIf { it.isNotEmpty() }.let {
            branchAnalyticsEvent.setCustomerEventAlias(it)
        }

        event.getProperties().forEach {
            branchAnalyticsEvent.addCustomDataProperty(it.key, it.value)
        }

        // Branch queues the event and answers whether it took it; a refusal is only logged, never
        // retried or reported to the caller.
        if (!branchAnalyticsEvent.logEvent(context)) {
            Timber.e("Branch did not take the event %s", event)
        }
    }
}
