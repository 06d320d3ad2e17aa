/*
 * Binds the video end-card layout into a holder of required and optional views. Both inflate
 * overloads inflate R.layout.layout_video_end_card and pass the root to bind. bind first resolves
 * the required children in a fixed order, throwing for the first one absent, then probes the
 * optional ones and leaves any it cannot find null. Each suggestedVideo and nextVideo slot is
 * found by id and wrapped in its own LayoutNextVideoCardBinding, so this holder nests those
 * bindings rather than their views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * The video end card: the next video with its countdown, play-now and cancel, up to three
 * suggested videos, the close icon and the flyout timer shown while the card is folded away. The
 * fields without NonNull are views some layout variants leave out.
 */
public final class LayoutVideoEndCardBinding implements ViewBinding {
  /**
   * Shared with parentLayout; the constructor assigns rootView to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a constructor parameter: it is filled from rootView, so it never differs from getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Looked up by R.id.container as a child, unlike the card bindings, where the root itself is the
   * container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvPlayIcon;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView flyoutTimer;

  @NonNull
  public final LayoutNextVideoCardBinding suggestedVideo1;

  @NonNull
  public final LayoutNextVideoCardBinding suggestedVideo2;

  /**
   * Null when the inflated variant has no suggestedVideo3, in which case no nested binding is
   * created.
   */
  @Nullable
  public final LayoutNextVideoCardBinding suggestedVideo3;

  @Nullable
  public final LayoutNextVideoCardBinding nextVideo;

  @Nullable
  public final ThumbnailView thumbnail;

  @Nullable
  public final TextView nextVideoDuration;

  @Nullable
  public final TextView nextVideoTitle;

  /**
   * Typed only as View, so callers get the base type whatever widget carries this id.
   */
  @Nullable
  public final View watchMoreVisibility;

  private LayoutVideoEndCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout container, @NonNull final ImageView closeIcon,
      @NonNull final TextView cancel, @NonNull final TextView tvPlayIcon,
      @NonNull final TextView timer, @NonNull final TextView flyoutTimer,
      @NonNull final LayoutNextVideoCardBinding suggestedVideo1,
      @NonNull final LayoutNextVideoCardBinding suggestedVideo2,
      @Nullable final LayoutNextVideoCardBinding suggestedVideo3,
      @Nullable final LayoutNextVideoCardBinding nextVideo, @Nullable final ThumbnailView thumbnail,
      @Nullable final TextView nextVideoDuration, @Nullable final TextView nextVideoTitle,
      @Nullable final View watchMoreVisibility) {
    this.rootView = rootView;
    // parentLayout takes the root directly, which is why it has no parameter of its own.
    this.parentLayout = rootView;
    this.container = container;
    this.closeIcon = closeIcon;
    this.cancel = cancel;
    this.tvPlayIcon = tvPlayIcon;
    this.timer = timer;
    this.flyoutTimer = flyoutTimer;
    this.suggestedVideo1 = suggestedVideo1;
    this.suggestedVideo2 = suggestedVideo2;
    this.suggestedVideo3 = suggestedVideo3;
    this.nextVideo = nextVideo;
    this.thumbnail = thumbnail;
    this.nextVideoDuration = nextVideoDuration;
    this.nextVideoTitle = nextVideoTitle;
    this.watchMoreVisibility = watchMoreVisibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEndCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEndCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false: any parent supplies layout params only, and the addView below
    // attaches, requiring a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_video_end_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of the first required view that is missing; optional views may
   * be absent.
   */
  @NonNull
  public static LayoutVideoEndCardBinding bind(@NonNull final View rootView) {
    // Set before each required lookup so the throw names the first missing one; the optional
    // lookups pass their ids directly and never change it.
    int id;
    missingId: {
      id = R.id.container;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      final ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.cancel;
      final TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvPlayIcon;
      final TextView tvPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIcon == null) {
        break missingId;
      }

      id = R.id.timer;
      final TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.flyoutTimer;
      final TextView flyoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (flyoutTimer == null) {
        break missingId;
      }

      // The included card is found as a plain View and then bound by
      // LayoutNextVideoCardBinding.bind, so its inner children are checked there rather than here.
      id = R.id.suggestedVideo1;
      final View suggestedVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (suggestedVideo1 == null) {
        break missingId;
      }
      final LayoutNextVideoCardBinding suggestedVideo1Binding =
          LayoutNextVideoCardBinding.bind(suggestedVideo1);

      // suggestedVideo2 is still required; only the third suggestion is optional.
      id = R.id.suggestedVideo2;
      final View suggestedVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (suggestedVideo2 == null) {
        break missingId;
      }
      final LayoutNextVideoCardBinding suggestedVideo2Binding =
          LayoutNextVideoCardBinding.bind(suggestedVideo2);

      // From here on, lookups cannot break; a null result just leaves the field null. For example,
      // with suggestedVideo3 absent, suggestedVideo3Binding is null and bind is never called on
      // it.
      final View suggestedVideo3 = ViewBindings.findChildViewById(rootView, R.id.suggestedVideo3);
      final LayoutNextVideoCardBinding suggestedVideo3Binding =
          suggestedVideo3 == null ? null : LayoutNextVideoCardBinding.bind(suggestedVideo3);

      final View nextVideo = ViewBindings.findChildViewById(rootView, R.id.nextVideo);
      final LayoutNextVideoCardBinding nextVideoBinding =
          nextVideo == null ? null : LayoutNextVideoCardBinding.bind(nextVideo);

      // These plain views are stored as found, or as null, with no nested binding.
      final ThumbnailView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      final TextView nextVideoDuration =
          ViewBindings.findChildViewById(rootView, R.id.nextVideoDuration);
      final TextView nextVideoTitle = ViewBindings.findChildViewById(rootView, R.id.nextVideoTitle);
      final View watchMoreVisibility =
          ViewBindings.findChildViewById(rootView, R.id.watchMoreVisibility);

      // The root is cast to ConstraintLayout only here, after every lookup, so a wrong root type
      // surfaces as ClassCastException once all required children have been found.
      return new LayoutVideoEndCardBinding((ConstraintLayout) rootView, container, closeIcon,
          cancel, tvPlayIcon, timer, flyoutTimer, suggestedVideo1Binding, suggestedVideo2Binding,
          suggestedVideo3Binding, nextVideoBinding, thumbnail, nextVideoDuration, nextVideoTitle,
          watchMoreVisibility);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
