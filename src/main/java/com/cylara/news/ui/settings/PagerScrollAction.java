/*
 * Launches a coroutine in the given scope that works on the pager state, picking one of two
 * coroutine bodies by variant. invoke returns as soon as the coroutine is launched and does not
 * wait for it. Both launches use an empty extra context and the default start, so the coroutine
 * inherits the scope's context.
 */
package com.cylara.news.ui.settings;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PagerScrollAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public PagerScrollAction(CoroutineScope scope, PagerState pagerState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 launches one coroutine body; any other value launches the other. Both get the
        // same pagerState.
        switch (this.variant) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeatherOnboardingKt$WeatherOnboarding$1$3$1$1(this.pagerState, null));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeatherOnboardingKt$WeatherOnboarding$1$4$1$1(this.pagerState, null));
                return Unit.INSTANCE;
        }
    }
}
