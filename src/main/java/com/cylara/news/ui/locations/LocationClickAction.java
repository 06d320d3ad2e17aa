/*
 * Wraps a location and an optional callback as a no-argument action. When run, it passes the
 * location to the callback and returns Unit.
 */
package com.cylara.news.ui.locations;

import com.cylara.news.model.room.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationClickAction implements Function0 {
    /**
     * The value picks a switch branch in invoke, but every branch does the same work.
     */
    public final int kind;
    public final Function1 callback;
    public final Location location;

    public LocationClickAction(Function1 callback, Location location, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and any other value all reach identical code: a null callback is skipped,
        // otherwise it receives the stored location unchanged.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(this.location);
                }
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.callback;
                if (function12 != null) {
                    function12.invoke(this.location);
                }
                return Unit.INSTANCE;
            default:
                Function1 function13 = this.callback;
                if (function13 != null) {
                    function13.invoke(this.location);
                }
                return Unit.INSTANCE;
        }
    }
}
