/*
 * Binds the full-screen end-card layout, whose ConstraintLayout root exposes one required
 * ThumbnailView. inflate builds R.layout.layout_video_end_card_fullscreen and passes the root to
 * bind, which throws if the thumbnail is missing.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * The full-screen (tablet) end card; only its next-video thumbnail is bound.
 */
public final class LayoutVideoEndCardFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThumbnailView thumbnail;

  private LayoutVideoEndCardFullscreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ThumbnailView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEndCardFullscreenBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEndCardFullscreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false: the parent, if given, only provides layout params, and addView below
    // attaches, needing a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_video_end_card_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEndCardFullscreenBinding bind(@NonNull final View rootView) {
    // With one required view, no labelled block is needed; the single id is both looked up and
    // reported.
    final int id = R.id.thumbnail;
    final ThumbnailView thumbnail = ViewBindings.findChildViewById(rootView, id);
    if (thumbnail == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the thumbnail is found, so a root that is not a ConstraintLayout
    // throws ClassCastException here.
    return new LayoutVideoEndCardFullscreenBinding((ConstraintLayout) rootView, thumbnail);
  }
}
