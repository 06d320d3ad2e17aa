/*
 * Re-runs one of two article composables with the article and modifier captured at construction,
 * taking the composer and changed value that a Function2 restart callback receives. Mode 0 renders
 * PodcastItemView, and any other mode renders VerticalVideoItem.
 */
package com.cylara.news.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.model.Article;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleItemLambda implements Function2 {
    public final Article article;
    public final Modifier modifier;
    /**
     * Picks the branch in invoke: 0 for the podcast view, every other value for the vertical video
     * view.
     */
    public final int mode;

    public ArticleItemLambda(Article article, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.article = article;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                // The flags are built from the constant 1 and not from the incoming changed
                // argument, so every re-run hands the composable the same flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PodcastItemViewKt.PodcastItemView(this.article, this.modifier, composer, flags);
                return unit;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                VerticalVideoItemViewKt.VerticalVideoItem(this.article, this.modifier, composer, flags2);
                return unit;
        }
    }
}
