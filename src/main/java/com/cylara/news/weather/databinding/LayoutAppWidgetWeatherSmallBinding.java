package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the small weather widget layout.
 */
public final class LayoutAppWidgetWeatherSmallBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
