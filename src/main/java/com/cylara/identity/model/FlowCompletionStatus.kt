/*
 * Three completion states of a flow. fromBoolean maps a profile status flag to COMPLETE or
 * INCOMPLETE, never NOT_STARTED.
 */
package com.cylara.identity.model

public enum class FlowCompletionStatus {
    COMPLETE,
    INCOMPLETE,
    NOT_STARTED,
    ;

    public companion object {
        public fun fromBoolean(profileStatusBoolean: Boolean): FlowCompletionStatus =
            when (profileStatusBoolean) {
                false -> INCOMPLETE
                true -> COMPLETE
            }
    }
}
