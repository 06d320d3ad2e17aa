package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.ui.view.NestedScrollableHost;

/**
 * Pairs a NestedScrollableHost root with its RecyclerView; getRoot returns the host, so add it to
 * the hierarchy rather than the list.
 */
public final class ContentCardVideoCarouselBinding implements ViewBinding {
	@NonNull
	public final NestedScrollableHost root;

	@NonNull
	public final RecyclerView recyclerView;

	@SuppressWarnings("UnknownNullness")
	public ContentCardVideoCarouselBinding(
		@NonNull NestedScrollableHost root,
		@NonNull RecyclerView recyclerView
	) {
		this.root = root;
		this.recyclerView = recyclerView;
	}

	@NonNull
	@Override
	@SuppressWarnings("ConstantConditions")
	public View getRoot() {
		return root;
	}
}
