package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the expanded ongoing-notification layout.
 */
public final class CustomOngoingExpandedNotificationBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
