/*
 * Supplies the Article stored in the WarTopDialogFragment's arguments under "args", or null when
 * the fragment has no arguments.
 */
package com.cylara.news.news;

import android.os.Bundle;

import com.cylara.news.model.Article;

import kotlin.jvm.functions.Function0;

public final class WarTopArticleProvider implements Function0<Article> {
    public final WarTopDialogFragment fragment;

    public WarTopArticleProvider(WarTopDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Article invoke() {
                Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // Also yields null when no value is stored under that key.
            return (Article) arguments.getParcelable("args");
        }
        return null;
    }
}
