/*
 * Runs one tick of a Clock's loop by reading and writing the clock's fields directly. It measures
 * local time since the previous tick, moves the clock's time forward by that amount while playing,
 * and posts a TickEvent. It then schedules the clock's tick runnable again while the clock is
 * running.
 */
package com.weather.pangea.animation;

import com.weather.pangea.event.TickEvent;

public final class ClockTickTask implements Runnable {

    public final Clock clock;

    public ClockTickTask(Clock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        // The old timestamp must be read before the next line overwrites it, or the delta would be
        // zero. For example, a previous tick at 1000 and a time source reading of 1016 give a
        // delta of 16.
        long lastTickLocalTime = clock.lastTickLocalTime;
        clock.lastTickLocalTime = clock.timeSource.getCurrentTimeMillis();
        long localTimeDelta = clock.lastTickLocalTime - lastTickLocalTime;
        if (clock.playing) {
            clock.setTime(clock.currentTime + localTimeDelta, true);
        }
        TickEvent event = new TickEvent(clock.lastTickLocalTime, localTimeDelta, clock.currentTime, clock.playing);
        clock.eventBus.post(event);

        // Once running is false, this tick still posts its event, but no further tick is
        // scheduled.
        if (clock.running) {
            clock.handler.postDelayed(clock.tickRunnable, clock.tickInterval);
        }
    }
}
