/*
 * Runs one of two deferred ArticleDetailFragment actions, chosen by action. Each action does
 * anything only if isActivityOnTop is true when run executes, not when the runnable was built.
 */
package com.cylara.news.news.detail.article;

public final class ArticleDetailRunnable implements java.lang.Runnable {
    // Selects which of the fragment's deferred actions this runnable performs
    public final int action;
    public final ArticleDetailFragment fragment;

    public ArticleDetailRunnable(ArticleDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public @Override void run() {
        switch (this.action) {
            case 0:
                // Action 0 enables refresh and then the transition listener; when the activity is
                // not on top, neither happens.
                if (this.fragment.isActivityOnTop) {
                    this.fragment.enableRefresh();
                    this.fragment.enableTransitionListener(true);
                }
                return;
            default:
                // Any other action value plays the fragment's pendingVideo, read at run time, so a
                // video set after the runnable was posted is the one that plays.
                if (this.fragment.isActivityOnTop) this.fragment.playVideo(this.fragment.pendingVideo);
                return;
        }
    }
}
