/*
 * Implements the ViewBinding interface for an activity layout through a single getRoot override.
 */
package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityTwcNotificationBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
