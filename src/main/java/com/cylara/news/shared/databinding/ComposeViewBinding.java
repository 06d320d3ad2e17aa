package com.cylara.news.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.ui.view.NestedScrollableHost;

/**
 * Pairs a NestedScrollableHost root with the ComposeView it hosts; getRoot returns the host, not
 * the ComposeView.
 */
public final class ComposeViewBinding implements ViewBinding {
	@NonNull
	public final NestedScrollableHost root;

	@NonNull
	public final ComposeView composeView;

	@SuppressWarnings("UnknownNullness")
	public ComposeViewBinding(
		@NonNull NestedScrollableHost root,
		@NonNull ComposeView composeView
	) {
		this.root = root;
		this.composeView = composeView;
	}

	@NonNull
	@Override
	@SuppressWarnings("ConstantConditions")
	public View getRoot() {
		return root;
	}
}
