/*
 * Binds the content_card_latest_small layout to typed fields. Its ConstraintLayout root serves as
 * the container. The children include a notification SwitchCompat, the LinearLayout that holds it,
 * and the headline, media icon, tag and timestamp views. inflate produces the view tree and passes
 * it to bind. bind checks the six children in declaration order and throws on the first one that
 * is missing. The built object only carries the references.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Small latest-news card binding. The root is the container.
 */
public final class ContentCardLatestSmallBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; container is the same view under a public name.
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
  public final ImageView mediaIcon;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView timeStamp;

  private ContentCardLatestSmallBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final SwitchCompat enableNotif,
      @NonNull final LinearLayout enableNotifContainer,
      @NonNull final TextView headline,
      @NonNull final ImageView mediaIcon,
      @NonNull final TextView tagLabel,
      @NonNull final TextView timeStamp) {
    this.rootView = rootView;
    this.container = container;
    this.enableNotif = enableNotif;
    this.enableNotifContainer = enableNotifContainer;
    this.headline = headline;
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
  public static ContentCardLatestSmallBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardLatestSmallBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the card's own root comes back and bind can walk it. Attaching
    // is done by hand, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.content_card_latest_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static ContentCardLatestSmallBinding bind(@NonNull final View rootView) {
    // id always holds the lookup just tried, so the exception after the block names the right
    // child.
    int id;
    missingId: {
      // The root itself carries the container id.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      // The switch is looked up before its container. If both are absent, the message names
      // enableNotif, since the first failure ends the search.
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

      id = R.id.timeStamp;
      final TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public container.
      return new ContentCardLatestSmallBinding((ConstraintLayout) rootView, container, enableNotif, enableNotifContainer, headline, mediaIcon, tagLabel, timeStamp);
    }
    // Runs only after a break. For example, a layout without tagLabel gets past the four earlier
    // lookups and reports the tagLabel id here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
