package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root that is also the call-to-action container.
 */
public final class SeeMoreCtaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctaLayout;

  public SeeMoreCtaBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout ctaLayout) {
    this.rootView = rootView;
    this.ctaLayout = ctaLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
