package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the error ongoing-notification layout.
 */
public final class CustomErrorOngoingNotificationBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
