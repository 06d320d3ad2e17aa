/*
 * Supplies a value read from a LazyListState on each call, with kind choosing which one.
 */
package com.cylara.identity.ui.components;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ListStateProvider implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public ListStateProvider(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns listState.h(); every other kind returns listState.i.a(); both are read at
        // call time, not when the provider is built.
        switch (this.kind) {
            case 0:
                return this.listState.h();
            default:
                return this.listState.i.a();
        }
    }
}
