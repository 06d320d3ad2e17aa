/*
 * Wraps the activity_detail layout. inflate inflates it detached, optionally adds it to the
 * parent, then hands it to bind. bind casts the root to CoordinatorLayout and looks up the
 * fragment container, and the root fills both rootView and rootLayout.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The root itself, under its id root_layout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Stores the views as given; bind passes the same CoordinatorLayout as both rootView and
   * rootLayout.
   */
  public ActivityDetailBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final FragmentContainerView fragmentContainer,
      @NonNull final CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the return value the layout root
    // rather than the parent; when attachToParent is true, parent must be non-null or addView
    // throws.
    final View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fragment container is the bottom sheet that holds the detail fragment (id detail_fragment);
   * a missing one throws with its resource name.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull final View rootView) {
    final int id = R.id.detail_fragment;
    final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
    final CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
    return new ActivityDetailBinding(rootLayout, fragmentContainer, rootLayout);
  }
}
