/*
 * Implements the ViewBinding interface for a fragment layout through one getRoot override.
 */
package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentWeatherAlertSettingsBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
