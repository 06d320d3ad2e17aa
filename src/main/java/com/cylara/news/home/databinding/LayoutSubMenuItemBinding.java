/*
 * Holds a TextView root that also serves as titleText; bind builds it from an existing view, with
 * no inflate or lookup.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSubMenuItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are stored as passed; bind gives the same view for both.
   */
  public LayoutSubMenuItemBinding(@NonNull final TextView rootView,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The layout's root is its title, so the one view fills both fields. */
  @NonNull
  public static LayoutSubMenuItemBinding bind(@NonNull View rootView) {
    // A non-TextView root throws ClassCastException.
    return new LayoutSubMenuItemBinding((TextView) rootView, (TextView) rootView);
  }
}
