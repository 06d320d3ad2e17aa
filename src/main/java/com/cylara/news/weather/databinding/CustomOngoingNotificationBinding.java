package com.cylara.news.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the collapsed ongoing-notification layout.
 */
public final class CustomOngoingNotificationBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
