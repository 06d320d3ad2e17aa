package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself a TextView; rootView and primaryText may be the same widget
 * instance.
 */
public final class AlertCardHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryText;

  public AlertCardHeaderBinding(@NonNull final TextView rootView,
      @NonNull final TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
