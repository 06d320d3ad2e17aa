package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the forecast widget's loading layout.
 */
public final class LayoutAppWidgetWeatherForecastLoadingBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
