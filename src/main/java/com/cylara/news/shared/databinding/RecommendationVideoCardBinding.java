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

import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Recommended video card binding. The root is the container; image, videoOverlay and headline are
 * looked up without a check, so they are null when a layout variant lacks them.
 */
public final class RecommendationVideoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView eyebrow;

  @Nullable
  public final TextView headline;

  @Nullable
  public final ThumbnailView image;

  @NonNull
  public final TextView sponsorTimestamp;

  @NonNull
  public final TextView subtitle;

  @Nullable
  public final ImageView videoOverlay;

  /**
   * Root and container arrive as separate arguments, but bind passes the same view for both.
   */
  private RecommendationVideoCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final TextView eyebrow,
      @Nullable final TextView headline,
      @Nullable final ThumbnailView image,
      @NonNull final TextView sponsorTimestamp,
      @NonNull final TextView subtitle,
      @Nullable final ImageView videoOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.eyebrow = eyebrow;
    this.headline = headline;
    this.image = image;
    this.sponsorTimestamp = sponsorTimestamp;
    this.subtitle = subtitle;
    this.videoOverlay = videoOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationVideoCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationVideoCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching by hand keeps the returned root the inflated card. attachToParent needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.recommendation_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static RecommendationVideoCardBinding bind(@NonNull final View rootView) {
    int id;
    // The container cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException instead of the missing-view exception. Only eyebrow, sponsorTimestamp and
    // subtitle assign id, in that order. The thrown name is therefore always one of those three.
    missingId: {
      // The root itself carries the container id.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.eyebrow;
      final TextView eyebrow = ViewBindings.findChildViewById(rootView, id);
      if (eyebrow == null) {
        break missingId;
      }

      // Optional: null when this layout variant has no headline.
      final TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);

      // Optional: null when this layout variant has no image.
      final ThumbnailView image = ViewBindings.findChildViewById(rootView, R.id.image);

      id = R.id.sponsorTimestamp;
      final TextView sponsorTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTimestamp == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Optional: null when this layout variant has no videoOverlay.
      final ImageView videoOverlay = ViewBindings.findChildViewById(rootView, R.id.videoOverlay);

      // This casts the root a second time, so container and rootView end up as the same object.
      return new RecommendationVideoCardBinding((ConstraintLayout) rootView, container, eyebrow, headline, image, sponsorTimestamp, subtitle, videoOverlay);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
