/*
 * Holds typed references into the home activity layout: a FrameLayout root and the
 * FragmentContainerView found under it. Callers either inflate the layout, which hands the new
 * view to bind, or call bind on an existing view. bind checks that the container exists and, if it
 * does not, fails with the container's resource name.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Home activity: the container of the nav host that runs the main graph.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView homeContainer;

  public ActivityHomeBinding(@NonNull final FrameLayout rootView,
      @NonNull final FragmentContainerView homeContainer) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Passing false
    // keeps the return value the inflated root rather than the parent, which is what bind needs.
    final View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull final View rootView) {
    final int id = R.id.homeContainer;
    final FragmentContainerView homeContainer = ViewBindings.findChildViewById(rootView, id);
    if (homeContainer == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityHomeBinding((FrameLayout) rootView, homeContainer);
  }
}
