/*
 * Wraps an action so it runs at most once per interval, using the last-event timestamp stored on a
 * shared EventProcessor. Wrappers that share one processor throttle each other.
 */
package com.cylara.identity.ui.helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.time.Clock;

public final class ThrottledAction implements Function0 {

    public final Function0 action;
    public final long intervalMillis;
    public final EventProcessor eventProcessor;

    public ThrottledAction(EventProcessor eventProcessor, long intervalMillis, Function0 action) {
        this.eventProcessor = eventProcessor;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventProcessor eventProcessor = this.eventProcessor;
        eventProcessor.getClass();
        long interval = this.intervalMillis;
        Function0 action = this.action;
        // A zero or negative interval runs the action on every call and leaves the stored time
        // untouched.
        if (interval <= 0) {
            action.invoke();
        } else {
            long now = Clock.System.INSTANCE.now().toEpochMilliseconds();
            if (now - eventProcessor.getLastEventTime() >= interval) {
                action.invoke();
                // The stamp is taken after the action returns. With interval 500 and an action
                // finishing at 1200, a call at 1650 is dropped but one at 1700 runs.
                eventProcessor.setLastEventTime(Clock.System.INSTANCE.now().toEpochMilliseconds());
            }
        }
        return Unit.INSTANCE;
    }
}
