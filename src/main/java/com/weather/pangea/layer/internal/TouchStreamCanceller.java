/*
 * Undoes a touch-stream registration when the subscription is cancelled. It asks
 * MapTouchResultEventStream to remove the given observer for the given payload, so the same
 * stream, payload and observer used at registration must be passed here.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.functions.Cancellable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public final class TouchStreamCanceller implements Cancellable {
    public final MapTouchResultEventStream stream;
    public final Object payload;
    public final CallbackCompletableObserver observer;

    public TouchStreamCanceller(MapTouchResultEventStream stream, Object payload, CallbackCompletableObserver observer) {
        this.stream = stream;
        this.payload = payload;
        this.observer = observer;
    }

    @Override public void cancel() {
        MapTouchResultEventStream.removeObserver(stream, payload, observer);
    }
}
