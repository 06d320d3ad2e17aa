/*
 * Binds the activity_gallery layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the required gallery_fragment child and throws at once if it is absent, so
 * a binding always holds both views.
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
 * The gallery screen: one container that holds the gallery fragment.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView galleryFragment;

  private ActivityGalleryBinding(@NonNull final FrameLayout rootView,
      @NonNull final FragmentContainerView galleryFragment) {
    this.rootView = rootView;
    this.galleryFragment = galleryFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so root stays the layout's own root
    // view rather than the parent.
    final View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull final View rootView) {
    final int id = R.id.gallery_fragment;
    final FragmentContainerView galleryFragment = ViewBindings.findChildViewById(rootView, id);
    if (galleryFragment == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ActivityGalleryBinding((FrameLayout) rootView, galleryFragment);
  }
}
