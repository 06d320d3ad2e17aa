package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for one loading placeholder row in the forecast widget.
 */
public final class LayoutAppWidgetWeatherForecastLoadingItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
