/*
 * Binds the content_card_video_carousel_item layout to typed fields for eight children: the
 * duration, eyebrow, headline and timestamp texts, two thumbnail views, and the live and video
 * overlay icons. Unlike the other cards, the root is not exposed as a container field; it is only
 * returned by getRoot. inflate creates the tree and passes it to bind. bind finds each child in a
 * fixed order, starting with duration, and throws naming the first id that is absent.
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

import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Video carousel item binding. The root is the card; it has no container id.
 */
public final class ContentCardVideoCarouselItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; it is reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView eyebrow;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ThumbnailView image;

  @NonNull
  public final ThumbnailView leadImage;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final ImageView videoOverlay;

  private ContentCardVideoCarouselItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView duration,
      @NonNull final TextView eyebrow,
      @NonNull final TextView headline,
      @NonNull final ThumbnailView image,
      @NonNull final ThumbnailView leadImage,
      @NonNull final ImageView liveIcon,
      @NonNull final TextView timestamp,
      @NonNull final ImageView videoOverlay) {
    this.rootView = rootView;
    this.duration = duration;
    this.eyebrow = eyebrow;
    this.headline = headline;
    this.image = image;
    this.leadImage = leadImage;
    this.liveIcon = liveIcon;
    this.timestamp = timestamp;
    this.videoOverlay = videoOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardVideoCarouselItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardVideoCarouselItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the returned view is the item root bind needs. attachToParent true then
    // calls addView on parent, which must be non-null.
    final View root = inflater.inflate(R.layout.content_card_video_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static ContentCardVideoCarouselItemBinding bind(@NonNull final View rootView) {
    // id keeps the lookup in progress; a break leaves it set to the child that was not found.
    int id;
    missingId: {
      // duration is the first lookup, so a layout that lacks it fails at once and reports the
      // duration id.
      id = R.id.duration;
      final TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.eyebrow;
      final TextView eyebrow = ViewBindings.findChildViewById(rootView, id);
      if (eyebrow == null) {
        break missingId;
      }

      id = R.id.headline;
      final TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      final ThumbnailView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leadImage;
      final ThumbnailView leadImage = ViewBindings.findChildViewById(rootView, id);
      if (leadImage == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      final ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      // This field is spelled timestamp, unlike the timeStamp field of the other card bindings,
      // because it follows the id used in this layout.
      id = R.id.timestamp;
      final TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.videoOverlay;
      final ImageView videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new ContentCardVideoCarouselItemBinding((ConstraintLayout) rootView, duration, eyebrow, headline, image, leadImage, liveIcon, timestamp, videoOverlay);
    }
    // Only reached through a break. The full resource name of the first missing child is appended
    // to the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
