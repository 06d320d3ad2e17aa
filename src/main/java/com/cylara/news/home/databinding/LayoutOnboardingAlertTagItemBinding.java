package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * FrameLayout root wrapping the tag TextView; both are required non-null.
 */
public final class LayoutOnboardingAlertTagItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tagText;

  public LayoutOnboardingAlertTagItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
