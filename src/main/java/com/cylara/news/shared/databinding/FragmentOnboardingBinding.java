/*
 * Binds the fragment_onboarding layout with no separate bind method: inflate inflates unattached,
 * optionally attaches to parent, then resolves description, featureImage, list, subtitle and title
 * as required views and dummy as optional, throwing NullPointerException naming the first required
 * id that is absent.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * {@code FragmentOnboardingBinding} represents a binding for {@code fragment_onboarding.xml}.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
	@NonNull
	public final View rootView;

	@NonNull
	public final TextView description;

	/**
	 * May be null: inflate stores whatever the dummy lookup returns without checking it.
	 */
	public final View dummy;

	@NonNull
	public final AppCompatImageView featureImage;

	@NonNull
	public final RecyclerView list;

	/**
	 * Receives the inflated root itself, so it and rootView refer to the same view.
	 */
	@NonNull
	public final View constraint;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView title;

	@SuppressWarnings("UnknownNullness")
	public FragmentOnboardingBinding(
		@NonNull View rootView,
		@NonNull TextView description,
		View dummy,
		@NonNull AppCompatImageView featureImage,
		@NonNull RecyclerView list,
		@NonNull View constraint,
		@NonNull TextView subtitle,
		@NonNull TextView title
	) {
		this.rootView = rootView;
		this.description = description;
		this.dummy = dummy;
		this.featureImage = featureImage;
		this.list = list;
		this.constraint = constraint;
		this.subtitle = subtitle;
		this.title = title;
	}

	@NonNull
	public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		int id;
		missingId: {
			// The constraint layout and the dummy view are optional and not checked
			ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, R.id.constraint);

			// Required views are checked in the order description, featureImage, list, subtitle,
			// title; example: with featureImage and title both absent, the message names
			// featureImage.
			id = R.id.description;
			TextView description = ViewBindings.findChildViewById(root, id);
			if (description == null) {
				break missingId;
			}

			View dummy = ViewBindings.findChildViewById(root, R.id.dummy);

			id = R.id.featureImage;
			AppCompatImageView featureImage = ViewBindings.findChildViewById(root, id);
			if (featureImage == null) {
				break missingId;
			}

			id = R.id.list;
			RecyclerView list = ViewBindings.findChildViewById(root, id);
			if (list == null) {
				break missingId;
			}

			id = R.id.subtitle;
			TextView subtitle = ViewBindings.findChildViewById(root, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(root, id);
			if (title == null) {
				break missingId;
			}

			return new FragmentOnboardingBinding(root, description, dummy, featureImage,
					list, root, subtitle, title);
		}
		// id holds the last required id tried, so getResourceName yields the absent view's full
		// resource name.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public View getRoot() {
		// Returns the inflated root that inflate passed in.
		return rootView;
	}
}
