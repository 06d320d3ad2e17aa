/*
 * Completes the held ObservableEmitter when run, so a stream can be ended from a callback that
 * expects an Action.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

public final class EmitterCompleteAction implements Action {
    public final ObservableEmitter emitter;

    public EmitterCompleteAction(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override public void run() {
        emitter.onComplete();
    }
}
