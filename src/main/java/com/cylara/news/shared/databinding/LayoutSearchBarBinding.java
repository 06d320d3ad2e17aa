/*
 * Binds a search bar whose LinearLayout root holds closeIcon, searchIcon and searchView. bind, the
 * only factory besides the public constructor, takes an already inflated view and resolves the
 * three children by id in that order, throwing NullPointerException naming the first absent one.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutSearchBarBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final AppCompatEditText searchView;

	/**
	 * The constructor skips all id checks, including the one for searchIcon.
	 */
	@SuppressWarnings("UnknownNullness")
	public LayoutSearchBarBinding(
		@NonNull LinearLayout rootView,
		@NonNull ImageView closeIcon,
		@NonNull AppCompatEditText searchView
	) {
		this.rootView = rootView;
		this.closeIcon = closeIcon;
		this.searchView = searchView;
	}

	@SuppressWarnings("UnknownNullness")
	@NonNull
	public static LayoutSearchBarBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.closeIcon;
			ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
			if (closeIcon == null) {
				break missingId;
			}

			// searchIcon must be present for bind to succeed, but the binding keeps no field for
			// it.
			id = R.id.searchIcon;
			ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
			if (searchIcon == null) {
				break missingId;
			}

			id = R.id.searchView;
			AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
			if (searchView == null) {
				break missingId;
			}

			// A root that is not a LinearLayout fails this cast with ClassCastException.
			return new LayoutSearchBarBinding((LinearLayout) rootView, closeIcon, searchView);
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
