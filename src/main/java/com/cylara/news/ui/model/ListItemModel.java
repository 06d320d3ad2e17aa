package com.cylara.news.ui.model;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.adapter.ViewBindingViewHolderFactory;

/**
 * One row of a news feed list. The adapters use the layout resource id as the view type, so every
 * model with the same layout is bound by the same kind of holder. Declared in Java so that Kotlin
 * models override getLayoutResId() while adapters read it as the property layoutResId.
 */
public interface ListItemModel {

    /**
     * The row layout, which is also the view type; ArticleDiffUtils treats two items with the same
     * layout as the same item.
     */
    @LayoutRes
    int getLayoutResId();

    /**
     * Fills the row inflated from getLayoutResId(). Models that only carry data, bound by their
     * own holder, keep this default, which does nothing.
     */
    default void bindContent(ViewBinding viewBinding, NewsFeedAdapter.OnItemClickListener itemClickListener) {
    }

    /**
     * Fills the row as bindContent does; rows that hold a list of their own (a carousel) also get
     * the factory that makes their items' holders. Defaults to bindContent.
     */
    default void bind(ViewBinding viewBinding, NewsFeedAdapter.OnItemClickListener itemClickListener,
            ViewBindingViewHolderFactory factory) {
        // A model usually overrides only bindContent and gets it through this default. A model
        // that overrides bind skips this call and must call bindContent itself if it still needs
        // it.
        bindContent(viewBinding, itemClickListener);
    }

    /**
     * Called with the row's binding when its holder is recycled, before the binding is reused
     * for another item; a model can save view state here (a nested list's scroll position, for
     * example). Does nothing by default.
     */
    default void onBindView(ViewBinding viewBinding) {
    }

    /**
     * Releases what the model holds for its row (players, listeners). Also called by the diff
     * callback on both items of a matched pair.
     */
    void onRecycle();
}
