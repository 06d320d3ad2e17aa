/*
 * Zero-argument Kotlin function that returns the playerContainer view from the fragment's binding
 * each time it is invoked.
 */
package com.cylara.news.news.detail.video;

import kotlin.jvm.functions.Function0;

public final class VideoDetailViewModelSupplier implements Function0 {
    public final VideoDetailFragment fragment;

    public VideoDetailViewModelSupplier(final VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The binding is read on each call, not captured once, so the call returns the container
        // from whichever binding is current.
        return this.fragment.getBinding().playerContainer;
    }
}
