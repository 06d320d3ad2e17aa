package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root and the innerLayout inside it; getRoot returns the outer root.
 */
public final class LayoutBoxAdBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout root;

	@NonNull
	public final RelativeLayout innerLayout;

	@SuppressWarnings("UnknownNullness")
	public LayoutBoxAdBinding(
		@NonNull RelativeLayout root,
		@NonNull RelativeLayout innerLayout
	) {
		this.root = root;
		this.innerLayout = innerLayout;
	}

	@NonNull
	@Override
	@SuppressWarnings("ConstantConditions")
	public View getRoot() {
		return root;
	}
}
