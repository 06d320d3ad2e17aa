/*
 * Produces an int on demand: kind 0 yields the boxed value, and any other kind yields a mutable
 * int state seeded with it.
 */
package com.cylara.news;

import androidx.compose.runtime.SnapshotIntStateKt;

import com.cylara.news.ui.weather.tenday.TenDayDetailsKt;

import kotlin.jvm.functions.Function0;

public final class IntValueProvider implements Function0 {
    public final int kind;
    public final int value;

    /**
     * Argument order is value first, kind second; for example (7, 1) makes invoke return a state
     * holding 7.
     */
    public IntValueProvider(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        switch (this.kind) {
            case 0:
                return Integer.valueOf(i);
            default:
                return SnapshotIntStateKt.mutableIntStateOf(i);
        }
    }
}
