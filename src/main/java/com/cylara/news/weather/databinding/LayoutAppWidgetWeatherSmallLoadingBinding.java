/*
 * Binds the loading placeholder for the small weather widget, a layout whose FrameLayout root
 * exposes no child views. Both inflate overloads call bind, which rejects a null root with a
 * NullPointerException naming rootView and otherwise casts it.
 */
package com.cylara.news.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutAppWidgetWeatherSmallLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutAppWidgetWeatherSmallLoadingBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetWeatherSmallLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetWeatherSmallLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; the optional add to parent requires parent to be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_app_widget_weather_small_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetWeatherSmallLoadingBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With no ids to check, the only failure left is a root that is not a FrameLayout.
    return new LayoutAppWidgetWeatherSmallLoadingBinding((FrameLayout) rootView);
  }
}
