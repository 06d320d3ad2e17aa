package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.news.topnews.InAppMessageView;

/**
 * Binding for an {@link InAppMessageView} and its message {@link TextView}.
 */
@SuppressWarnings("unused")
public final class LayoutInappMessageViewBinding implements ViewBinding {
	/**
	 * The root is an InAppMessageView and message is its text; getRoot returns the
	 * InAppMessageView.
	 */
	@NonNull
	public final InAppMessageView root;

	@NonNull
	public final TextView message;

	@SuppressWarnings("UnknownNullness")
	public LayoutInappMessageViewBinding(
		@NonNull InAppMessageView root,
		@NonNull TextView message
	) {
		this.root = root;
		this.message = message;
	}

	@NonNull
	@Override
	@SuppressWarnings("ConstantConditions")
	public View getRoot() {
		return root;
	}
}
