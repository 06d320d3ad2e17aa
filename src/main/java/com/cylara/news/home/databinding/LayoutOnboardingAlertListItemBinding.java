/*
 * Binds layout_onboarding_alert_list_item, whose root is a SwitchCompat placed in both rootView
 * and secondSwitch; inflate creates it detached, may attach it, and bind casts it.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutOnboardingAlertListItemBinding implements ViewBinding {
  @NonNull
  public final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat secondSwitch;

  public LayoutOnboardingAlertListItemBinding(@NonNull final SwitchCompat rootView,
      @NonNull final SwitchCompat secondSwitch) {
    // bind passes the same switch for both parameters.
    this.rootView = rootView;
    this.secondSwitch = secondSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingAlertListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false so the switch itself is returned; attachToParent true requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.layout_onboarding_alert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingAlertListItemBinding bind(@NonNull final View rootView) {
    // The root itself is the switch.
    SwitchCompat secondSwitch = (SwitchCompat) rootView;
    // A null root passes both casts, so the binding then holds null in both fields; any
    // non-SwitchCompat root throws ClassCastException.
    return new LayoutOnboardingAlertListItemBinding((SwitchCompat) rootView, secondSwitch);
  }
}
