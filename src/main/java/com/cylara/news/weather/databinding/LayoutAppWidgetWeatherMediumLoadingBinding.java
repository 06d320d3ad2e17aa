/*
 * Binds the loading placeholder for the medium weather widget, a layout whose FrameLayout root
 * exposes no child views. Both inflate overloads lead to bind, which rejects a null root and casts
 * any other, so the binding offers only getRoot.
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

public final class LayoutAppWidgetWeatherMediumLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutAppWidgetWeatherMediumLoadingBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetWeatherMediumLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetWeatherMediumLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; the view is added to parent only when asked, and that requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.layout_app_widget_weather_medium_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetWeatherMediumLoadingBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No ids are checked, so the only other way to fail is a root that is not a FrameLayout, which
    // throws ClassCastException.
    return new LayoutAppWidgetWeatherMediumLoadingBinding((FrameLayout) rootView);
  }
}
