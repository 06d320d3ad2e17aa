/*
 * Pushes each received value into the held Subject as an ordinary item. Mode 0 first casts the
 * value to Throwable, so a non-Throwable fails there, but the value is still emitted with onNext
 * rather than as an error.
 */
package com.weather.pangea.layer.internal;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

public final class SubjectForwarder implements Consumer {
    public final int mode;
    public final Subject subject;

    public SubjectForwarder(Subject subject, int mode) {
        this.mode = mode;
        this.subject = subject;
    }

    @Override public void accept(Object o) {
        switch (mode) {
            case 0: subject.onNext((Throwable) o); return;
            default: subject.onNext(o); return;
        }
    }
}
