/*
 * Kotlin no-argument callback that asks the held TopNewsFragment to request the home page each
 * time it is invoked, and returns Unit.
 */
package com.cylara.news.news.topnews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopNewsFragmentCallback implements Function0<Unit> {
    public final TopNewsFragment fragment;

    public TopNewsFragmentCallback(TopNewsFragment topNewsFragment) {
        this.fragment = topNewsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        TopNewsFragment topNewsFragment = this.fragment;
        topNewsFragment.requestHomePage();
        return Unit.INSTANCE;
    }
}
