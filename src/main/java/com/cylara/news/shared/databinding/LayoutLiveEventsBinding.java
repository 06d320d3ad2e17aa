/*
 * bind does no id lookup; it casts the given view and stores that one object as both rootView and
 * liveGames, so the two fields always refer to the same RecyclerView.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.layout_live_events: the list of live games is the layout's root.
 */
public final class LayoutLiveEventsBinding implements ViewBinding {
	@NonNull
	private final RecyclerView rootView;

	@NonNull
	public final RecyclerView liveGames;

	private LayoutLiveEventsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView liveGames) {
		this.rootView = rootView;
		this.liveGames = liveGames;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveEventsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.layout_live_events, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveEventsBinding bind(@NonNull View rootView) {
		// Without this check a null view would pass the cast and end up stored in both fields.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// Any non-RecyclerView root fails here with ClassCastException.
		RecyclerView liveGames = (RecyclerView) rootView;
		return new LayoutLiveEventsBinding((RecyclerView) rootView, liveGames);
	}
}
