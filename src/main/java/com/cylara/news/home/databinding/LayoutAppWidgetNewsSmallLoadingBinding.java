/*
 * Wraps the small widget's loading layout, a FrameLayout root with nothing else bound; inflate
 * creates it detached, optionally attaches it, and bind checks and casts the root.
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
 * Binding for the small news widget's loading layout.
 */
public final class LayoutAppWidgetNewsSmallLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private; only bind constructs instances.
   */
  private LayoutAppWidgetNewsSmallLoadingBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetNewsSmallLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetNewsSmallLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached by the inflater, so the FrameLayout root is what comes back; attachToParent
    // true needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_app_widget_news_small_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetNewsSmallLoadingBinding bind(@NonNull final View rootView) {
    // A cast of null would not fail, so this is the check that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException for a non-FrameLayout root.
    return new LayoutAppWidgetNewsSmallLoadingBinding((FrameLayout) rootView);
  }
}
