/*
 * Context listener that injects a Hilt_DetailActivity the first time a context becomes available.
 */
package com.cylara.news.news.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_DetailActivity$1 implements OnContextAvailableListener {
    public final Hilt_DetailActivity activity;

    public Hilt_DetailActivity$1(final Hilt_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        // The flag is set before inject runs, so any later context callback finds it true and
        // skips injection. Fields are therefore injected at most once per activity.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((DetailActivity_GeneratedInjector)this.activity.generatedComponent()).inject((DetailActivity)UnsafeCasts.unsafeCast(this.activity));
        }
    }
}
