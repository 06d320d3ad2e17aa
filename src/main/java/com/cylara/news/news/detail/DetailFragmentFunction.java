/*
 * Wraps one of two deferred DetailFragment actions as a Kotlin no-argument function, so the
 * fragment can pass it where a Function0 is expected.
 */
package com.cylara.news.news.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailFragmentFunction implements Function0 {
    // Selects which of the fragment's deferred actions this function runs
    public final int action;
    public final DetailFragment fragment;

    public DetailFragmentFunction(DetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public @Override Object invoke() {
        switch (this.action) {
            case 0:
                // Action 0 returns the article mapper held by the fragment's view model; the
                // fragment is read when invoke runs, not when the function is built.
                return this.fragment.getArticleViewModel().getArticleMapper();
            default:
                // Any action other than 0, not only 1, takes this branch. It starts a download of
                // the fragment's contentId through the view model, skips the download when
                // contentId is empty, and returns Unit either way.
                if (this.fragment.contentId.length() > 0) this.fragment.getArticleViewModel().downloadContent(this.fragment.contentId);
                return Unit.INSTANCE;
        }
    }
}
