package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Single-switch layout: the SwitchCompat root is also the switch exposed to callers.
 */
public final class LayoutOnboardingAlertListItemBinding implements ViewBinding {
  @NonNull
  public final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat firstSwitch;

  public LayoutOnboardingAlertListItemBinding(@NonNull final SwitchCompat rootView,
      @NonNull final SwitchCompat firstSwitch) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
