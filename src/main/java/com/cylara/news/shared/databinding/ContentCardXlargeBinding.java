/*
 * Binds the extra-large card layout to typed fields: two ImageViews for a bookmark button and a
 * media icon, the eyebrow, headline, tag label and time stamp texts, and two ThumbnailViews. Both
 * inflate overloads inflate R.layout.content_card_xlarge and pass the root to bind. bind resolves
 * the required children in a set order and returns a holder, or throws naming the first absent id.
 * Unlike the two video cards, the bookmark button is checked before the root is cast to the
 * container.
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
 * Extra-large card binding. The root is the container.
 */
public final class ContentCardXlargeBinding implements ViewBinding {
  /**
   * Same view as container; bind hands rootView to both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkButton;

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
  public final ImageView mediaIcon;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView timeStamp;

  private ContentCardXlargeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView bookmarkButton,
      @NonNull final ConstraintLayout container,
      @NonNull final TextView eyebrow,
      @NonNull final TextView headline,
      @NonNull final ThumbnailView image,
      @NonNull final ThumbnailView leadImage,
      @NonNull final ImageView mediaIcon,
      @NonNull final TextView tagLabel,
      @NonNull final TextView timeStamp) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.container = container;
    this.eyebrow = eyebrow;
    this.headline = headline;
    this.image = image;
    this.leadImage = leadImage;
    this.mediaIcon = mediaIcon;
    this.tagLabel = tagLabel;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardXlargeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardXlargeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params while attachToRoot stays false. Attaching, when
    // asked, happens through addView below, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.content_card_xlarge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static ContentCardXlargeBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so after a break it holds the id whose lookup returned null.
    int id;
    missingId: {
      // bookmarkButton is looked up before the container cast. A root that is not a
      // ConstraintLayout and also lacks bookmarkButton throws the missing-view
      // NullPointerException, while one that has it throws ClassCastException at the cast.
      id = R.id.bookmarkButton;
      final ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      // The root itself carries the container id.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      // From here on, a lookup can fail only after the cast has succeeded.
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

      id = R.id.mediaIcon;
      final ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      final TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      // timeStamp is checked last, so the error names it only when every earlier child,
      // bookmarkButton through tagLabel, was found; with both mediaIcon and timeStamp missing,
      // mediaIcon is reported.
      id = R.id.timeStamp;
      final TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // rootView is cast again for the private root; it is the same object as container.
      return new ContentCardXlargeBinding((ConstraintLayout) rootView, bookmarkButton, container, eyebrow, headline, image, leadImage, mediaIcon, tagLabel, timeStamp);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
