/*
 * On each subscription, hands the new emitter to MapTouchResultEventStream so it can be fed touch
 * results (mode 0) or long-touch results (any other mode). Every subscriber gets its own emitter,
 * so every subscriber gets its own feed.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class TouchStreamSubscriber implements ObservableOnSubscribe {
    public final int mode;
    public final MapTouchResultEventStream stream;

    public TouchStreamSubscriber(MapTouchResultEventStream stream, int mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override public void subscribe(ObservableEmitter emitter) {
        switch (mode) {
            case 0: MapTouchResultEventStream.emitTouchResults(stream, emitter); return;
            default: MapTouchResultEventStream.emitLongTouchResults(stream, emitter); return;
        }
    }
}
