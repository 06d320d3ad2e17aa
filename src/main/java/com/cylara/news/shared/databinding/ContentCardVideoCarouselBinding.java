/*
 * Binds the content_card_video_carousel layout, a NestedScrollableHost root containing a
 * RecyclerView. inflate creates the tree, optionally adds it to parent, and calls bind, which
 * finds the RecyclerView by id and returns the binding or throws NullPointerException naming the
 * missing id.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.NestedScrollableHost;
import com.veldato.nbcots.nbcwashington.android.R;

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

	@NonNull
	public static ContentCardVideoCarouselBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflated view is always created unattached; when attachToParent is true, parent must
		// be non-null for addView.
		View root = inflater.inflate(R.layout.content_card_video_carousel, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ContentCardVideoCarouselBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				// Leaving the block keeps id, so its resource name goes into the message.
				break missingId;
			}

			// Casting the root to NestedScrollableHost fails with ClassCastException for a layout
			// with any other root type.
			return new ContentCardVideoCarouselBinding((NestedScrollableHost) rootView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
