/*
 * Binds the layout_box_ad layout, a RelativeLayout root with an inner RelativeLayout. inflate
 * creates the tree unattached, optionally adds it to parent, and calls bind, which resolves
 * innerLayout by id or throws NullPointerException with the missing view's resource name.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutBoxAdBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout root;

	@NonNull
	public final RelativeLayout innerLayout;

	/**
	 * Public, so callers can also build a binding directly from existing views without any id
	 * check.
	 */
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

	@NonNull
	public static LayoutBoxAdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout params only; it must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.layout_box_ad, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutBoxAdBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.innerLayout;
			RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
			if (innerLayout == null) {
				break missingId;
			}

			// A root that is not a RelativeLayout fails this cast with ClassCastException.
			return new LayoutBoxAdBinding((RelativeLayout) rootView, innerLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
