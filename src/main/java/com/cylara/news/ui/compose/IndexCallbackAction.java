/*
 * Wraps a Function1 and an index into a no-argument action that calls the callback with the boxed
 * index and returns Unit. Mode 0 accepts a null callback and then does nothing, while modes 1 and
 * above invoke it directly.
 */
package com.cylara.news.ui.compose;

import com.cylara.news.ui.weather.tenday.TenDayDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallbackAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int index;

    public IndexCallbackAction(int index, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        int index = this.index;
        switch (this.mode) {
            case 0:
                // Only this branch checks for null; in the other branches a null callback throws
                // NullPointerException.
                if (callback != null) {
                    callback.invoke(Integer.valueOf(index));
                }
                return unit;
            case 1:
                callback.invoke(Integer.valueOf(index));
                return unit;
            default:
                callback.invoke(Integer.valueOf(index));
                return unit;
        }
    }
}
