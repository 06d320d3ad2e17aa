/*
 * Mutable holder for rememberDebouncedClick's last accepted click time.
 */
package com.cylara.identity.ui.helpers

internal class EventProcessor {
    /**
     * Zero lets the first click through.
     */
    var lastEventTime: Long = 0
}
