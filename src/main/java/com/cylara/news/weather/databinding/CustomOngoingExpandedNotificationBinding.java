/*
 * Binds the expanded ongoing notification layout: a LinearLayout root with four required TextViews
 * for location, temperature, condition and high/low. Both inflate overloads end in bind, which
 * checks the children in that fixed order and stops at the first missing one, so a returned
 * binding never holds a null view.
 */
package com.cylara.news.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class CustomOngoingExpandedNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ongoingLocation;

  @NonNull
  public final TextView ongoingTemperature;

  @NonNull
  public final TextView ongoingCondition;

  @NonNull
  public final TextView ongoingHighLow;

  private CustomOngoingExpandedNotificationBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView ongoingLocation,
      @NonNull final TextView ongoingTemperature,
      @NonNull final TextView ongoingCondition,
      @NonNull final TextView ongoingHighLow) {
    this.rootView = rootView;
    this.ongoingLocation = ongoingLocation;
    this.ongoingTemperature = ongoingTemperature;
    this.ongoingCondition = ongoingCondition;
    this.ongoingHighLow = ongoingHighLow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOngoingExpandedNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOngoingExpandedNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached and added by hand only when requested, so bind always receives the layout
    // root; passing attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.custom_ongoing_expanded_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static CustomOngoingExpandedNotificationBinding bind(@NonNull final View rootView) {
    // Holds the id under check. When a lookup fails, the labeled break leaves the block with id
    // still naming that view, which the error message below reports.
    int id;
    missingId: {
      // The lookup searches only below the root, never the root view itself.
      id = R.id.ongoing_location;
      final TextView ongoingLocation = ViewBindings.findChildViewById(rootView, id);
      if (ongoingLocation == null) {
        break missingId;
      }

      id = R.id.ongoing_temperature;
      final TextView ongoingTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTemperature == null) {
        break missingId;
      }

      id = R.id.ongoing_condition;
      final TextView ongoingCondition = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCondition == null) {
        break missingId;
      }

      id = R.id.ongoing_high_low;
      final TextView ongoingHighLow = ViewBindings.findChildViewById(rootView, id);
      if (ongoingHighLow == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new CustomOngoingExpandedNotificationBinding((LinearLayout) rootView, ongoingLocation, ongoingTemperature, ongoingCondition, ongoingHighLow);
    }
    // Example: if ongoing_condition is absent, id holds that id here and the message ends with its
    // full resource name in package:id/ongoing_condition form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
