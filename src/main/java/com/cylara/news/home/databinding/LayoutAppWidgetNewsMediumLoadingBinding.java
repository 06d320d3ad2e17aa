/*
 * Wraps the medium widget's loading layout, a bare FrameLayout root with no child lookups; inflate
 * builds it detached, may attach it, and bind validates and casts the root.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for the medium news widget's loading layout.
 */
public final class LayoutAppWidgetNewsMediumLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private so instances come only through bind.
   */
  private LayoutAppWidgetNewsMediumLoadingBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the FrameLayout is returned; attachToParent true requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.layout_app_widget_news_medium_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumLoadingBinding bind(@NonNull final View rootView) {
    // Without this check a null root would pass the cast and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException for a root other than FrameLayout.
    return new LayoutAppWidgetNewsMediumLoadingBinding((FrameLayout) rootView);
  }
}
