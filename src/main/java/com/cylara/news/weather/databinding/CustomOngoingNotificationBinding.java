/*
 * Binds the collapsed ongoing notification layout: a LinearLayout root with three required
 * TextViews for temperature, location and condition. Inflation always routes through bind, which
 * checks those ids in that order and throws on the first missing one, so every returned binding
 * has all its fields non-null.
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

public final class CustomOngoingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ongoingTemperature;

  @NonNull
  public final TextView ongoingLocation;

  @NonNull
  public final TextView ongoingCondition;

  private CustomOngoingNotificationBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView ongoingTemperature,
      @NonNull final TextView ongoingLocation,
      @NonNull final TextView ongoingCondition) {
    this.rootView = rootView;
    this.ongoingTemperature = ongoingTemperature;
    this.ongoingLocation = ongoingLocation;
    this.ongoingCondition = ongoingCondition;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOngoingNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOngoingNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches on its own; the view is added to parent afterwards only when
    // asked, and that step needs a non-null parent.
    final View root = inflater.inflate(R.layout.custom_ongoing_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static CustomOngoingNotificationBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup, so a break leaves the failing id behind for the message
    // built after the block.
    int id;
    missingId: {
      // Temperature is checked first here, while the expanded layout's binding starts with
      // location; the order only decides which id the error names when several are missing.
      id = R.id.ongoing_temperature;
      final TextView ongoingTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTemperature == null) {
        break missingId;
      }

      id = R.id.ongoing_location;
      final TextView ongoingLocation = ViewBindings.findChildViewById(rootView, id);
      if (ongoingLocation == null) {
        break missingId;
      }

      id = R.id.ongoing_condition;
      final TextView ongoingCondition = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCondition == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new CustomOngoingNotificationBinding((LinearLayout) rootView, ongoingTemperature, ongoingLocation, ongoingCondition);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
