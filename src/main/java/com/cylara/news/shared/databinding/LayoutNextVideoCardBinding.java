/*
 * Holds the views of a next-video card: a ConstraintLayout root with duration, playIcon, thumbnail
 * and title. There is no inflate method; bind takes an already inflated view, resolves the four
 * children by id in that order, and throws NullPointerException naming the first one absent.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutNextVideoCardBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView duration;

	@NonNull
	public final ImageView playIcon;

	@NonNull
	public final ThumbnailView thumbnail;

	@NonNull
	public final TextView title;

	/**
	 * Public, so a binding can also be built from existing views, skipping the id checks bind
	 * performs.
	 */
	@SuppressWarnings("UnknownNullness")
	public LayoutNextVideoCardBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull TextView duration,
		@NonNull ImageView playIcon,
		@NonNull ThumbnailView thumbnail,
		@NonNull TextView title
	) {
		this.rootView = rootView;
		this.duration = duration;
		this.playIcon = playIcon;
		this.thumbnail = thumbnail;
		this.title = title;
	}

	@SuppressWarnings("UnknownNullness")
	@NonNull
	public static LayoutNextVideoCardBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// Each lookup sets id first, so after a break it names the missing view; example: with
			// only thumbnail absent, duration and playIcon succeed and the message names
			// thumbnail.
			id = R.id.duration;
			TextView duration = ViewBindings.findChildViewById(rootView, id);
			if (duration == null) {
				break missingId;
			}

			id = R.id.playIcon;
			ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
			if (playIcon == null) {
				break missingId;
			}

			id = R.id.thumbnail;
			ThumbnailView thumbnail = ViewBindings.findChildViewById(rootView, id);
			if (thumbnail == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout or this cast throws ClassCastException.
			return new LayoutNextVideoCardBinding((ConstraintLayout) rootView, duration,
					playIcon, thumbnail, title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	@SuppressWarnings("ConstantConditions")
	public View getRoot() {
		return rootView;
	}
}
