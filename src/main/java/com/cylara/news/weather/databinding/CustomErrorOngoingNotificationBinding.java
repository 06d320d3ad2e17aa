/*
 * Binds the ongoing-error notification layout, a FrameLayout root holding one required TextView.
 * Callers either inflate the layout, which then passes through bind, or hand bind an existing root
 * view. bind looks up the child by id and throws if it is absent, so a returned binding always has
 * both of its views set.
 */
package com.cylara.news.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class CustomErrorOngoingNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ongoingError;

  private CustomErrorOngoingNotificationBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView ongoingError) {
    this.rootView = rootView;
    this.ongoingError = ongoingError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorOngoingNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorOngoingNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always called with attachToParent false and the view is added afterwards, so
    // bind receives the layout's own root rather than the parent; passing attachToParent true
    // requires a non-null parent.
    final View root = inflater.inflate(R.layout.custom_error_ongoing_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static CustomErrorOngoingNotificationBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.ongoing_error;
      final TextView ongoingError = ViewBindings.findChildViewById(rootView, id);
      if (ongoingError == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new CustomErrorOngoingNotificationBinding((FrameLayout) rootView, ongoingError);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
