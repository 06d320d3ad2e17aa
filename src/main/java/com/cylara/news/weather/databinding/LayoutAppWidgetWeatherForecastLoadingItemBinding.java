/*
 * Binds the loading placeholder shown for a single forecast item, a layout whose FrameLayout root
 * exposes no child views. Both inflate overloads end in bind, which rejects a null root with a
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

public final class LayoutAppWidgetWeatherForecastLoadingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutAppWidgetWeatherForecastLoadingItemBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetWeatherForecastLoadingItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetWeatherForecastLoadingItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; a true
    // attachToParent then adds it, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_app_widget_weather_forecast_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetWeatherForecastLoadingItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given root is not a FrameLayout; there are no ids to check.
    return new LayoutAppWidgetWeatherForecastLoadingItemBinding((FrameLayout) rootView);
  }
}
