/*
 * Holds typed references to the activity_sunset layout: its ConstraintLayout root and six named
 * children. inflate builds the view tree and passes it to bind. bind looks up each child by id in
 * a fixed order and fails on the first one that is absent. The resulting object only stores the
 * references and returns the root from getRoot.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * {@code ActivitySunsetBinding} represents a binding for {@code activity_sunset.xml}: the
 * roadblock's background image, close icon, station logo, texts and confirm button.
 */
public final class ActivitySunsetBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final MaterialButton confirm;

	@NonNull
	public final TextView description;

	@NonNull
	public final TextView headline;

	@NonNull
	public final ThumbnailView stationLogo;

	@NonNull
	public final ThumbnailView thumbnail;

	public ActivitySunsetBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull ImageView closeIcon,
		@NonNull MaterialButton confirm,
		@NonNull TextView description,
		@NonNull TextView headline,
		@NonNull ThumbnailView stationLogo,
		@NonNull ThumbnailView thumbnail
	) {
		this.rootView = rootView;
		this.closeIcon = closeIcon;
		this.confirm = confirm;
		this.description = description;
		this.headline = headline;
		this.stationLogo = stationLogo;
		this.thumbnail = thumbnail;
	}

	@NonNull
	public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToParent false makes the returned view the layout's own root, which
		// bind needs. Attachment is then done by hand. Passing true with a null parent makes
		// addView throw a NullPointerException.
		View root = inflater.inflate(R.layout.activity_sunset, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySunsetBinding bind(@NonNull View root) {
		int id;
		// On every failed lookup the code breaks out of this labeled block with id still holding
		// the id that failed, so the code after the block can name it. Success returns from inside
		// the block.
		missingId: {
			id = R.id.closeIcon;
			ImageView closeIcon = ViewBindings.findChildViewById(root, id);
			if (closeIcon == null) {
				break missingId;
			}

			id = R.id.confirm;
			MaterialButton confirm = ViewBindings.findChildViewById(root, id);
			if (confirm == null) {
				break missingId;
			}

			id = R.id.description;
			TextView description = ViewBindings.findChildViewById(root, id);
			if (description == null) {
				break missingId;
			}

			id = R.id.headline;
			TextView headline = ViewBindings.findChildViewById(root, id);
			if (headline == null) {
				break missingId;
			}

			id = R.id.stationLogo;
			ThumbnailView stationLogo = ViewBindings.findChildViewById(root, id);
			if (stationLogo == null) {
				break missingId;
			}

			id = R.id.thumbnail;
			ThumbnailView thumbnail = ViewBindings.findChildViewById(root, id);
			if (thumbnail == null) {
				break missingId;
			}

			// The cast assumes the layout root is a ConstraintLayout; any other root type ends in
			// a ClassCastException.
			return new ActivitySunsetBinding((ConstraintLayout) root, closeIcon, confirm, description,
					headline, stationLogo, thumbnail);
		}
		// getResourceName returns the full resource name, ending in id/ and the entry name, for
		// example id/confirm when the button is missing. That name is appended to the message.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}
}
