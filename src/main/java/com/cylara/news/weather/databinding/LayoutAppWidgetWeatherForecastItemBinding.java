package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for one forecast row in the app widget.
 */
public final class LayoutAppWidgetWeatherForecastItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
