/*
 * Inflates the up_next_video_card layout and binds it in one call. It checks six required children
 * in order (dartPixel, headline, label, playIcon, primaryTag and thumbnail) and throws naming the
 * first one missing. Only headline, label, primaryTag and thumbnail are stored, with the
 * ConstraintLayout root as both rootView and rootLayout.
 */
package com.cylara.news.home.databinding;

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

public final class UpNextVideoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView primaryTagText;

  @NonNull
  public final ThumbnailView thumbnailView;

  /**
   * The root layout itself, which carries the row's click.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is set from rootView, so the two fields always hold the same layout.
   */
  public UpNextVideoCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView headlineText, @NonNull final TextView labelText,
      @NonNull final TextView primaryTagText, @NonNull final ThumbnailView thumbnailView) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.labelText = labelText;
    this.primaryTagText = primaryTagText;
    this.thumbnailView = thumbnailView;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpNextVideoCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // The view is inflated against parent for its layout params but never added to it here.
    final View rootView = inflater.inflate(R.layout.up_next_video_card, parent, false);
    int id;
    missingId: {
      // dartPixel must exist and be a ThumbnailView, but the found view, named device, is not
      // kept.
      id = R.id.dartPixel;
      final ThumbnailView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }
      id = R.id.headline;
      final TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }
      id = R.id.label;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout; this runs after headline and
      // label were found, so those missing ids are reported first.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // playIcon is required and type-checked as an ImageView but not stored.
      id = R.id.playIcon;
      final ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      // Each id is set before its lookup; for example a card lacking primaryTag breaks here and
      // the message names primaryTag.
      id = R.id.primaryTag;
      final TextView primaryTagText = ViewBindings.findChildViewById(rootView, id);
      if (primaryTagText == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      final ThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      return new UpNextVideoCardBinding(root, headlineText,
          labelText, primaryTagText, thumbnailView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
