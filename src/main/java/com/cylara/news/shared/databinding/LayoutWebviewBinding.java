/*
 * Holds two FrameLayouts, the root and contentFrame; it has no inflate or bind method, so
 * instances come only from the public constructor with views the caller already has.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWebviewBinding implements ViewBinding {
	@NonNull
	public final FrameLayout root;

	@NonNull
	public final FrameLayout contentFrame;

	@SuppressWarnings("UnknownNullness")
	public LayoutWebviewBinding(
		@NonNull FrameLayout root,
		@NonNull FrameLayout contentFrame
	) {
		this.root = root;
		this.contentFrame = contentFrame;
	}

	@NonNull
	@Override
	@SuppressWarnings("ConstantConditions")
	public View getRoot() {
		return root;
	}
}
