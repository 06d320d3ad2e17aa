/*
 * Binds the content_card_live_stream_item layout: a ConstraintLayout root with five TextViews and
 * one ImageView. Both inflate overloads create the tree without attaching it, optionally add it to
 * parent, and delegate to bind, which resolves each child by id in a fixed order and builds the
 * binding only when all six are found.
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

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Live stream row binding. The root is the card; it has no container id.
 */
public final class ContentCardLiveStreamItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView channel;

	@NonNull
	public final TextView duration;

	@NonNull
	public final ImageView sparkles;

	@NonNull
	public final TextView sparklesText;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView viewerCount;

	/**
	 * Private, so instances come only from bind, which passes only views it has found.
	 */
	private ContentCardLiveStreamItemBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final TextView channel,
			@NonNull final TextView duration,
			@NonNull final ImageView sparkles,
			@NonNull final TextView sparklesText,
			@NonNull final TextView title,
			@NonNull final TextView viewerCount) {
		this.rootView = rootView;
		this.channel = channel;
		this.duration = duration;
		this.sparkles = sparkles;
		this.sparklesText = sparklesText;
		this.title = title;
		this.viewerCount = viewerCount;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static ContentCardLiveStreamItemBinding inflate(@NonNull final LayoutInflater inflater) {
		// Shorthand with no parent: the inflated root gets no parent-derived layout params and is
		// not attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ContentCardLiveStreamItemBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// parent is used only for layout params here; when attachToParent is true it must be
		// non-null or addView throws NullPointerException.
		final View root = inflater.inflate(R.layout.content_card_live_stream_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * A missing required child throws a NullPointerException naming the first absent id.
	 */
	@NonNull
	public static ContentCardLiveStreamItemBinding bind(@NonNull final View rootView) {
		int id;
		missingId: {
			// Lookups run channel, duration, sparkles, sparklesText, title, viewerCount; each
			// reassigns id before searching, so after a break id holds the view that was absent.
			id = R.id.channel;
			final TextView channel = ViewBindings.findChildViewById(rootView, id);
			if (channel == null) {
				// Example: if both duration and title are missing, the break happens at duration
				// and the message names duration's resource.
				break missingId;
			}

			id = R.id.duration;
			final TextView duration = ViewBindings.findChildViewById(rootView, id);
			if (duration == null) {
				break missingId;
			}

			id = R.id.sparkles;
			final ImageView sparkles = ViewBindings.findChildViewById(rootView, id);
			if (sparkles == null) {
				break missingId;
			}

			id = R.id.sparklesText;
			final TextView sparklesText = ViewBindings.findChildViewById(rootView, id);
			if (sparklesText == null) {
				break missingId;
			}

			id = R.id.title;
			final TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.viewerCount;
			final TextView viewerCount = ViewBindings.findChildViewById(rootView, id);
			if (viewerCount == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout; another root type fails this cast with
			// ClassCastException.
			return new ContentCardLiveStreamItemBinding((ConstraintLayout) rootView, channel, duration, sparkles, sparklesText, title, viewerCount);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
