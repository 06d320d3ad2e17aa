/*
 * Binds the content_card_medium layout to typed fields. Its ConstraintLayout root doubles as the
 * container. The seven children are the eyebrow, headline, two thumbnail views, the tag, the
 * timestamp and the video overlay icon. inflate creates the views and hands them to bind. bind
 * resolves each child in order and raises a NullPointerException naming the first id it cannot
 * find. getRoot returns the root, which is the same view as container.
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
 * Medium card binding. The root is the container.
 */
public final class ContentCardMediumBinding implements ViewBinding {
  /**
   * Private root for getRoot; shared with the public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView eyebrow;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ThumbnailView image;

  @NonNull
  public final ThumbnailView leadImage;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final ImageView videoOverlay;

  private ContentCardMediumBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final TextView eyebrow,
      @NonNull final TextView headline,
      @NonNull final ThumbnailView image,
      @NonNull final ThumbnailView leadImage,
      @NonNull final TextView tagLabel,
      @NonNull final TextView timeStamp,
      @NonNull final ImageView videoOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.eyebrow = eyebrow;
    this.headline = headline;
    this.image = image;
    this.leadImage = leadImage;
    this.tagLabel = tagLabel;
    this.timeStamp = timeStamp;
    this.videoOverlay = videoOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardMediumBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardMediumBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the returned view is the card root. The later addView needs a non-null
    // parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.content_card_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static ContentCardMediumBinding bind(@NonNull final View rootView) {
    // Set before each lookup; after a break it still holds the failing id, which the code after
    // the block turns into a name.
    int id;
    missingId: {
      // The root itself carries the container id.
      final ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.tagLabel;
      final TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      final TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // videoOverlay is checked last, so it is reported only when every earlier child was found.
      id = R.id.videoOverlay;
      final ImageView videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. The same instance becomes both rootView and
      // container.
      return new ContentCardMediumBinding((ConstraintLayout) rootView, container, eyebrow, headline, image, leadImage, tagLabel, timeStamp, videoOverlay);
    }
    // Only a break reaches this point. The resource name of the failing id is appended to the
    // fixed message prefix.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
