/*
 * Holds typed references into the latest-news video card: a SwitchCompat, a LinearLayout, the
 * headline, a ThumbnailView, the tag label and the timestamp text. Both inflate overloads inflate
 * R.layout.content_card_video_latest and hand the root to bind. bind looks up each required child
 * in turn and either builds the holder or throws with the id it could not find. The root is stored
 * twice, as the private root and as container.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Latest-news video card binding. The root is the container.
 */
public final class ContentCardVideoLatestBinding implements ViewBinding {
  /**
   * Returned by getRoot as a View; the public container field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchCompat enableNotif;

  @NonNull
  public final LinearLayout enableNotifContainer;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ThumbnailView image;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView timestamp;

  private ContentCardVideoLatestBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final SwitchCompat enableNotif,
      @NonNull final LinearLayout enableNotifContainer,
      @NonNull final TextView headline,
      @NonNull final ThumbnailView image,
      @NonNull final TextView tagLabel,
      @NonNull final TextView timestamp) {
    this.rootView = rootView;
    this.container = container;
    this.enableNotif = enableNotif;
    this.enableNotifContainer = enableNotifContainer;
    this.headline = headline;
    this.image = image;
    this.tagLabel = tagLabel;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardVideoLatestBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardVideoLatestBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent only as a source of layout params. The
    // addView below does the attaching and dereferences parent, so attachToParent true requires a
    // parent.
    final View root = inflater.inflate(R.layout.content_card_video_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static ContentCardVideoLatestBinding bind(@NonNull final View rootView) {
    // Each lookup first stores its id here, so on a break the variable names the absent child; if
    // enableNotif is present but enableNotifContainer is not, the error reports
    // enableNotifContainer.
    int id;
    // The cast to ConstraintLayout comes before the lookups, so a root of another type throws
    // ClassCastException before any missing-view check.
    missingId: {
      // The root itself carries the container id.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.enableNotif;
      final SwitchCompat enableNotif = ViewBindings.findChildViewById(rootView, id);
      if (enableNotif == null) {
        break missingId;
      }

      id = R.id.enableNotifContainer;
      final LinearLayout enableNotifContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifContainer == null) {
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

      id = R.id.tagLabel;
      final TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      // The id is R.id.timestamp, all lower case, so the layout must use exactly that spelling for
      // this card to bind.
      id = R.id.timestamp;
      final TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The argument order matches the constructor, with rootView supplying both the private root
      // and container.
      return new ContentCardVideoLatestBinding((ConstraintLayout) rootView, container, enableNotif, enableNotifContainer, headline, image, tagLabel, timestamp);
    }
    // A null from any required lookup ends up here, and the message carries the full resource name
    // of that single id, so only the first absent child is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
