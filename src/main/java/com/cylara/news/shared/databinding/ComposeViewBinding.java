/*
 * Binds the compose_view layout, a NestedScrollableHost root holding a ComposeView; inflate
 * creates the tree, optionally attaches it, and passes it to bind, which finds the ComposeView by
 * id or throws.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.NestedScrollableHost;
import com.veldato.nbcots.nbcwashington.android.R;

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

	@NonNull
	public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating unattached still uses parent for layout params; attaching is done by addView,
		// so parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.compose_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ComposeViewBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.composeView;
			ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
			if (composeView == null) {
				// Breaking out keeps id set to the missing view's id, which the code after the
				// block turns into a resource name for the exception.
				break missingId;
			}

			return new ComposeViewBinding((NestedScrollableHost) rootView, composeView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
