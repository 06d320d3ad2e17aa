/*
 * Holds the views of an in-app message card: a close icon, two buttons, subject and title text and
 * an optional indicator. Unlike most bindings here, it has no inflate or bind method. An instance
 * comes only from the public constructor, which stores what it is given.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * In-app message card; NBCInAppMessageDisplay looks its views up and builds this binding by hand.
 * The indicator is optional and may be null.
 */
public final class LayoutFirebaseInappCardBinding implements ViewBinding {
  /**
   * Public, so callers can use the root as a ConstraintLayout, while getRoot exposes it only as
   * View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * May be null, so callers check before touching it.
   */
  @Nullable
  public final View indicator;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  public LayoutFirebaseInappCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView closeIcon, @Nullable final View indicator,
      @NonNull final MaterialButton primaryButton, @NonNull final MaterialButton secondaryButton,
      @NonNull final TextView subject, @NonNull final TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.indicator = indicator;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subject = subject;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout held in rootView, typed as View.
    return rootView;
  }
}
