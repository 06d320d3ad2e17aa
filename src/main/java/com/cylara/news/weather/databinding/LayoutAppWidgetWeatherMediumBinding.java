package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the medium weather widget layout.
 */
public final class LayoutAppWidgetWeatherMediumBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
