/*
 * Builds the Standard Branch events sent for video streams, taking the alias from the stream type.
 * A null completion type yields an initiate-stream event with no properties. Any completion type
 * yields a complete-stream event carrying one stream_completion_type property.
 */
package com.cylara.news.mmp.events

import io.branch.referral.util.BRANCH_STANDARD_EVENT

object VideoEvent {

    fun buildStreamEvent(
        streamType: StreamType,
        type: CompletionType? = null
    ): BranchAnalyticsEvent.Standard {
        val event = if (type != null) {
            BRANCH_STANDARD_EVENT.COMPLETE_STREAM
        } else {
            BRANCH_STANDARD_EVENT.INITIATE_STREAM
        }

        return BranchAnalyticsEvent.Standard(
            standardEvent = event,
            alias = streamType.alias,
            properties = buildMap<String, String> {
                type?.let {
                    // Live and FAST streams never report full completion: for them FULL is
                    // recorded as partial, so LIVE_STREAM with FULL stores "partial".
                    val completionType = if (streamType.isLiveStream()) {
                        CompletionType.PARTIAL
                    } else {
                        type
                    }
                    this[Properties.StreamCompletionType] = completionType.value
                }
            }
        )
    }

    enum class StreamType(val alias: String) {
        VIDEO_CLIP("Video_clip"),
        VERTICAL("Vertical"),
        LIVE_STREAM("Live_stream"),
        FAST("FAST");

        fun isLiveStream(): Boolean {
            return this == LIVE_STREAM || this == FAST
        }
    }

    enum class CompletionType(val value: String) {
        PARTIAL("partial"),
        FULL("full")
    }

    private object Properties {
        const val StreamCompletionType = "stream_completion_type"
    }
}
