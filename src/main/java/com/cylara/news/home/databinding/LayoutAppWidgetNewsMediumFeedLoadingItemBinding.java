/*
 * Wraps the medium widget's loading row, a FrameLayout with no bound children; inflate creates it
 * detached, optionally attaches it, and bind only checks and casts the root.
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
 * Binding for one loading row of the medium news widget.
 */
public final class LayoutAppWidgetNewsMediumFeedLoadingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private; bind is the only constructor caller.
   */
  private LayoutAppWidgetNewsMediumFeedLoadingItemBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumFeedLoadingItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumFeedLoadingItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false returns the FrameLayout itself; a true attachToParent needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.layout_app_widget_news_medium_feed_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumFeedLoadingItemBinding bind(@NonNull final View rootView) {
    // Casting null would succeed, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the root is not a FrameLayout.
    return new LayoutAppWidgetNewsMediumFeedLoadingItemBinding((FrameLayout) rootView);
  }
}
